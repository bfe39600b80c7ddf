/*
 * Builds the app theme. PrinonexTheme decides light or dark mode and picks the matching
 * PrinonexColors from PaletteKt. It then folds those roles into a Material 3 ColorScheme and runs
 * content inside MaterialTheme with that scheme and TypeKt's typography. LocalPrinonexColors is a
 * static composition local that Prinonex.getColors reads; PrinonexTheme provides the chosen
 * palette through it before content runs, and its default yields the light palette. The private
 * lambda bodies are exposed through public bridge methods.
 */
package com.prinonex.ui.theme;

import android.content.res.Configuration;

import unnamed.AndroidCompositionLocals;
import unnamed.ColorScheme;
import unnamed.ColorSchemes;
import unnamed.ComposableLambdas;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.CompositionLocalProviders;
import unnamed.DarkColorTokens;
import unnamed.DefaultValueLambda;
import kotlin.jvm.functions.Function2;
import unnamed.MaterialTheme;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;
import unnamed.RestartLambda;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import unnamed.ThemeContentLambda;
import kotlin.Unit;
import unnamed.UpdateFlags;

public final class ThemeKt {
   /**
    * Package-private so Prinonex.getColors can consume it; PrinonexTheme provides the chosen
    * palette through it before running content.
    */
   static final ProvidableCompositionLocal LocalPrinonexColors;

   static {
      // With no provider above, the default lambda supplies the light palette, so reads outside
      // PrinonexTheme never fail.
      DefaultValueLambda defaultValue = new DefaultValueLambda((byte) 1);
      // Being static, a change in the provided palette recomposes everything under the provider
      // instead of tracking individual reads.
      LocalPrinonexColors = CompositionLocalKt.staticCompositionLocalOf(defaultValue);
   }

   /**
    * Returns the light palette; defaultPrinonexColors exposes this body publicly.
    */
   private static final PrinonexColors LocalPrinonexColors$lambda$0() {
      return PaletteKt.getLightColors();
   }

   /**
    * Maps the Prinonex palette onto an M3 color scheme and provides it through LocalPrinonexColors.
    *
    * Dark mode follows the system configuration unless darkTheme is explicitly set.
    */
   public static final void PrinonexTheme(
      Boolean darkTheme,
      Function2 content,
      Composer $composer,
      int $changed,
      int $default
   ) {
      Composer composer = $composer;
      composer.startRestartGroup(-271280605);
      // Bit 0 of $default is set when the caller omitted darkTheme; darkTheme is then reset to
      // null below, so the system setting decides.
      int defaultDarkTheme = $default & 1;
      int dirty;
      Boolean darkThemeArg;
      if (defaultDarkTheme != 0) {
         // The bits at mask 6 hold darkTheme's change state: 6 static, 4 different, 2 same. An
         // omitted argument counts as static, so nothing is compared; otherwise, unless the caller
         // already filled those bits, composer.changed compares it with the previous value.
         dirty = $changed | 6;
         darkThemeArg = darkTheme;
      } else if (($changed & 6) == 0) {
         darkThemeArg = darkTheme;
         dirty = $changed | (composer.changed(darkTheme) ? 4 : 2);
      } else {
         darkThemeArg = darkTheme;
         dirty = $changed;
      }
      if (($changed & 0x30) == 0) {
         // content's state sits at mask 0x30 with the same encoding shifted up three bits (48
         // static, 32 different, 16 same); changedInstance compares by identity.
         dirty |= composer.changedInstance(content) ? 32 : 16;
      }
      // useDark stays true only when the system reports night mode or darkTheme is true; each
      // branch below can overwrite it.
      boolean useDark = true;
      // Mask 0x13 keeps the force bit and the low bit of each argument's state. Example: darkTheme
      // same (2) and content same (16) with no force give 18, so the body may be skipped; a
      // different darkTheme (4) gives 20 & 0x13 = 16, and the body runs.
      if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         if (defaultDarkTheme != 0) {
            darkThemeArg = null;
         }
         if (darkThemeArg == null) {
            // The two branches use distinct replace-group keys, so switching between system-driven
            // and explicit mode replaces the group instead of reusing the other branch's slots.
            composer.startReplaceGroup(1292346840);
            // uiMode & 0x30 isolates the night-mode bits of the Android Configuration. Only 32
            // (night yes) keeps dark, so 16 (night no) and 0 (undefined) both give light.
            if ((((Configuration) composer.consume(AndroidCompositionLocals.LocalConfiguration)).uiMode & 0x30) != 32) {
               useDark = false;
            }
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(1292346592);
            composer.endReplaceGroup();
            // Unboxes the Boolean, which is non-null here because the null case took the other
            // branch.
            useDark = darkThemeArg;
         }
         PrinonexColors prinonexColors;
         if (useDark) {
            prinonexColors = PaletteKt.getDarkColors();
         } else {
            prinonexColors = PaletteKt.getLightColors();
         }
         ColorScheme m3Scheme;
         // The dark base is assembled field by field from DarkColorTokens, and the light base
         // comes from lightColorScheme. Either way, only the slots copied from m3Scheme below
         // reach the final scheme.
         if (useDark) {
            StaticProvidableCompositionLocal localColorScheme = ColorSchemes.LocalColorScheme;
            long primary = DarkColorTokens.primary;
            long onPrimary = DarkColorTokens.onPrimary;
            long primaryContainer = DarkColorTokens.primaryContainer;
            long onPrimaryContainer = DarkColorTokens.onPrimaryContainer;
            long inversePrimary = DarkColorTokens.inversePrimary;
            long secondary = DarkColorTokens.secondary;
            long onSecondary = DarkColorTokens.onSecondary;
            long secondaryContainer = DarkColorTokens.secondaryContainer;
            long onSecondaryContainer = DarkColorTokens.onSecondaryContainer;
            long tertiary = DarkColorTokens.tertiary;
            long onTertiary = DarkColorTokens.onTertiary;
            long tertiaryContainer = DarkColorTokens.tertiaryContainer;
            long onTertiaryContainer = DarkColorTokens.onTertiaryContainer;
            long background = DarkColorTokens.background;
            long onBackground = DarkColorTokens.onBackground;
            long surface = DarkColorTokens.surface;
            long onSurface = DarkColorTokens.onSurface;
            long surfaceVariant = DarkColorTokens.surfaceVariant;
            long onSurfaceVariant = DarkColorTokens.onSurfaceVariant;
            long inverseSurface = DarkColorTokens.inverseSurface;
            long inverseOnSurface = DarkColorTokens.inverseOnSurface;
            long error = DarkColorTokens.error;
            long onError = DarkColorTokens.onError;
            long errorContainer = DarkColorTokens.errorContainer;
            long onErrorContainer = DarkColorTokens.onErrorContainer;
            long outline = DarkColorTokens.outline;
            long outlineVariant = DarkColorTokens.outlineVariant;
            long scrim = DarkColorTokens.scrim;
            long surfaceBright = DarkColorTokens.surfaceBright;
            long surfaceContainer = DarkColorTokens.surfaceContainer;
            long surfaceContainerHigh = DarkColorTokens.surfaceContainerHigh;
            long surfaceContainerHighest = DarkColorTokens.surfaceContainerHighest;
            long surfaceContainerLow = DarkColorTokens.surfaceContainerLow;
            long surfaceContainerLowest = DarkColorTokens.surfaceContainerLowest;
            long surfaceDim = DarkColorTokens.surfaceDim;
            long primaryFixed = DarkColorTokens.primaryFixed;
            long primaryFixedDim = DarkColorTokens.primaryFixedDim;
            long onPrimaryFixed = DarkColorTokens.onPrimaryFixed;
            long onPrimaryFixedVariant = DarkColorTokens.onPrimaryFixedVariant;
            long secondaryFixed = DarkColorTokens.secondaryFixed;
            long secondaryFixedDim = DarkColorTokens.secondaryFixedDim;
            long onSecondaryFixed = DarkColorTokens.onSecondaryFixed;
            long onSecondaryFixedVariant = DarkColorTokens.onSecondaryFixedVariant;
            long tertiaryFixed = DarkColorTokens.tertiaryFixed;
            long tertiaryFixedDim = DarkColorTokens.tertiaryFixedDim;
            long onTertiaryFixed = DarkColorTokens.onTertiaryFixed;
            long onTertiaryFixedVariant = DarkColorTokens.onTertiaryFixedVariant;
            // Every argument is a long, so position alone decides the slot. primary also fills the
            // twentieth position, where the later call puts surfaceTint. surfaceBright and
            // surfaceDim come before the surfaceContainer group even though they are declared
            // after it.
            m3Scheme = new ColorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                  secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                  tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface,
                  surfaceVariant, onSurfaceVariant, primary, inverseSurface, inverseOnSurface, error, onError,
                  errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceDim,
                  surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
                  surfaceContainerLowest, primaryFixed, primaryFixedDim, onPrimaryFixed, onPrimaryFixedVariant,
                  secondaryFixed, secondaryFixedDim, onSecondaryFixed, onSecondaryFixedVariant, tertiaryFixed,
                  tertiaryFixedDim, onTertiaryFixed, onTertiaryFixedVariant);
         } else {
            m3Scheme = ColorSchemes.lightColorScheme();
         }
         // Palette roles replace the M3 slots; the remaining slots come from the base scheme.
         long primary = prinonexColors.getAccent_0d7_KjU();
         long onPrimary = prinonexColors.getOnAccent_0d7_KjU();
         long primaryContainer = prinonexColors.getAccentSurface_0d7_KjU();
         // onPrimaryContainer reuses accent, so content on accentSurface is drawn in the accent
         // color; the secondary group repeats the primary mapping slot for slot.
         long onPrimaryContainer = prinonexColors.getAccent_0d7_KjU();
         long secondary = prinonexColors.getAccent_0d7_KjU();
         long onSecondary = prinonexColors.getOnAccent_0d7_KjU();
         long secondaryContainer = prinonexColors.getAccentSurface_0d7_KjU();
         long onSecondaryContainer = prinonexColors.getAccent_0d7_KjU();
         // Only tertiary itself comes from the palette; onTertiary and the tertiary containers
         // keep the base scheme's values.
         long tertiary = prinonexColors.getAccent_0d7_KjU();
         long background = prinonexColors.getPage_0d7_KjU();
         long onBackground = prinonexColors.getText_0d7_KjU();
         long surface = prinonexColors.getPage_0d7_KjU();
         long onSurface = prinonexColors.getText_0d7_KjU();
         long surfaceVariant = prinonexColors.getInset_0d7_KjU();
         long onSurfaceVariant = prinonexColors.getTextMuted_0d7_KjU();
         // The four lower container levels all use card, and the highest uses inset, the value
         // also given to surfaceVariant.
         long surfaceContainerLowest = prinonexColors.getCard_0d7_KjU();
         long surfaceContainerLow = prinonexColors.getCard_0d7_KjU();
         long surfaceContainer = prinonexColors.getCard_0d7_KjU();
         long surfaceContainerHigh = prinonexColors.getCard_0d7_KjU();
         long surfaceContainerHighest = prinonexColors.getInset_0d7_KjU();
         long surfaceTint = prinonexColors.getAccent_0d7_KjU();
         long outline = prinonexColors.getBorder_0d7_KjU();
         long outlineVariant = prinonexColors.getBorder_0d7_KjU();
         long error = prinonexColors.getDanger_0d7_KjU();
         // Text on danger reuses onAccent instead of its own role.
         long onError = prinonexColors.getOnAccent_0d7_KjU();
         long errorContainer = prinonexColors.getDangerSurface_0d7_KjU();
         long onErrorContainer = prinonexColors.getDanger_0d7_KjU();
         // Each slot from here on is copied from m3Scheme, so these values differ between modes
         // only through the base chosen above.
         long inversePrimary = m3Scheme.inversePrimary;
         long onTertiary = m3Scheme.onTertiary;
         long tertiaryContainer = m3Scheme.tertiaryContainer;
         long onTertiaryContainer = m3Scheme.onTertiaryContainer;
         long inverseSurface = m3Scheme.inverseSurface;
         long inverseOnSurface = m3Scheme.inverseOnSurface;
         long scrim = m3Scheme.scrim;
         long surfaceBright = m3Scheme.surfaceBright;
         long surfaceDim = m3Scheme.surfaceDim;
         long primaryFixed = m3Scheme.primaryFixed;
         long primaryFixedDim = m3Scheme.primaryFixedDim;
         long onPrimaryFixed = m3Scheme.onPrimaryFixed;
         long onPrimaryFixedVariant = m3Scheme.onPrimaryFixedVariant;
         long secondaryFixed = m3Scheme.secondaryFixed;
         long secondaryFixedDim = m3Scheme.secondaryFixedDim;
         long onSecondaryFixed = m3Scheme.onSecondaryFixed;
         long onSecondaryFixedVariant = m3Scheme.onSecondaryFixedVariant;
         long tertiaryFixed = m3Scheme.tertiaryFixed;
         long tertiaryFixedDim = m3Scheme.tertiaryFixedDim;
         long onTertiaryFixed = m3Scheme.onTertiaryFixed;
         long onTertiaryFixedVariant = m3Scheme.onTertiaryFixedVariant;
         // Same positional order as the dark base call, with surfaceTint in the twentieth
         // position; moving any argument silently reassigns its role.
         ColorScheme colorScheme = new ColorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer,
               inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary,
               onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface,
               surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError,
               errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceDim,
               surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
               surfaceContainerLowest, primaryFixed, primaryFixedDim, onPrimaryFixed, onPrimaryFixedVariant,
               secondaryFixed, secondaryFixedDim, onSecondaryFixed, onSecondaryFixedVariant, tertiaryFixed,
               tertiaryFixedDim, onTertiaryFixed, onTertiaryFixedVariant);
         // The palette is provided alongside MaterialTheme, so Prinonex.getColors and
         // MaterialTheme.colorScheme always agree on the mode.
         CompositionLocalProviders.provide(
            LocalPrinonexColors.provides(prinonexColors),
            ComposableLambdas.rememberComposableLambda(-1720526493, new ThemeContentLambda(colorScheme, content, (byte) 29), composer),
            composer,
            56
         );
      } else {
         // When the body is skipped, the composer keeps the content and provided values emitted
         // earlier for this group.
         composer.skipToGroupEnd();
      }
      // endRestartGroup yields null when no restart scope was recorded; only a non-null scope gets
      // the rerun lambda.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // On recomposition the scope reruns PrinonexTheme with the last arguments.
         scope.updateScope(new RestartLambda(darkThemeArg, content, $changed, $default, (byte) 2));
      }
   }

   /**
    * Content body. When its flags allow, it runs content inside MaterialTheme with the merged
    * colorScheme, null as the second argument and TypeKt's typography. Example: $changed 2 makes
    * changed false with force 0, so the call may skip.
    */
   private static final Unit PrinonexTheme$lambda$0(ColorScheme colorScheme, Function2 content, Composer $composer, int $changed) {
      boolean changed = ($changed & 3) != 2;
      int forceFlag = $changed & 1;
      Composer composer = $composer;
      if (composer.shouldExecute(changed, forceFlag)) {
         MaterialTheme.materialTheme(colorScheme, null, TypeKt.getPrinonexTypography(), content, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Restart body: ORs 1 into $changed, setting the force bit so the rerun does not skip on
    * unchanged arguments. It passes the result through updateChangedFlags before calling
    * PrinonexTheme again.
    */
   private static final Unit PrinonexTheme$lambda$1(Boolean darkTheme, Function2 content, int $changed, int $default, Composer $composer, int $force) {
      PrinonexTheme(darkTheme, content, $composer, UpdateFlags.updateChangedFlags($changed | 1), $default);
      return Unit.INSTANCE;
   }

   /**
    * Public bridge to the private restart body, passing every argument through unchanged.
    */
   public static Unit restartPrinonexTheme(Boolean darkTheme, Function2 content, int $changed, int $default, Composer $composer, int $force) {
      return PrinonexTheme$lambda$1(darkTheme, content, $changed, $default, $composer, $force);
   }

   /**
    * Public bridge to the private content body.
    */
   public static Unit prinonexThemeContent(ColorScheme colorScheme, Function2 content, Composer $composer, int $changed) {
      return PrinonexTheme$lambda$0(colorScheme, content, $composer, $changed);
   }

   /**
    * Returns the same light palette that LocalPrinonexColors supplies outside any PrinonexTheme.
    */
   public static PrinonexColors defaultPrinonexColors() {
      return LocalPrinonexColors$lambda$0();
   }
}
