package com.prinonex.ui.theme;

import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ProvidableCompositionLocal;

/** Handy accessor so callers write `Prinonex.colors.accent` instead of reading LocalPrinonexColors. */
public final class Prinonex {
   public static final int $stable = 0;
   public static final Prinonex INSTANCE = new Prinonex();

   private Prinonex() {}

   /**
    * This must be called during composition. Outside any PrinonexTheme it returns the light palette
    * default.
    */
   public final PrinonexColors getColors(Composer $composer, int $changed) {
      ProvidableCompositionLocal localPrinonexColors = ThemeKt.LocalPrinonexColors;
      return (PrinonexColors) ((ComposerImpl) $composer).consume(localPrinonexColors);
   }
}
