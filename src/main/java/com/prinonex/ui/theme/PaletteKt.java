/*
 * Holds the app's fixed color constants: three two-stop gradient lists and two PrinonexColors
 * palettes, which also differ in a boolean argument (false for LightColors, true for DarkColors).
 * Every field is static final and built once at class load. Each getter returns that same instance
 * on every call. ThemeKt chooses between the two palettes and falls back to the light one.
 */
package com.prinonex.ui.theme;

import java.util.List;

import unnamed.ColorStop;
import unnamed.ColorUtils;
import unnamed.CollectionUtils;

public final class PaletteKt {
   /**
    * Each gradient is two ColorStop entries, each built through ColorUtils.color from one packed
    * color value. getTile, getShield and getShieldV return these list objects themselves, so all
    * callers share them.
    */
   private static final List<ColorStop> Tile = CollectionUtils.listOf(
         new ColorStop(ColorUtils.color(4294967295L)),
         new ColorStop(ColorUtils.color(4293521146L))
      );

   private static final List<ColorStop> Shield = CollectionUtils.listOf(
         new ColorStop(ColorUtils.color(4281290692L)),
         new ColorStop(ColorUtils.color(4280170390L))
      );

   private static final List<ColorStop> ShieldV = CollectionUtils.listOf(
         new ColorStop(ColorUtils.color(4285501439L)),
         new ColorStop(ColorUtils.color(4282278886L))
      );

   /**
    * The arguments follow the PrinonexColors constructor order. Reordering them silently swaps
    * roles, because every argument has the same type.
    */
   private static final PrinonexColors LightColors = new PrinonexColors(
         ColorUtils.color(4282278886L),
         ColorUtils.color(4281290692L),
         ColorUtils.color(4294967295L),
         ColorUtils.color(4293324029L),
         ColorUtils.color(4294244092L),
         ColorUtils.color(4294967295L),
         ColorUtils.color(4293784059L),
         ColorUtils.color(4292271598L),
         ColorUtils.color(4278851376L),
         ColorUtils.color(4284114821L),
         ColorUtils.color(4285693855L),
         ColorUtils.color(4290258477L),
         ColorUtils.color(4294765547L),
         ColorUtils.color(4279857994L),
         ColorUtils.color(4293326060L),
         ColorUtils.color(4288305920L),
         ColorUtils.color(4294833116L),
         ColorUtils.color(4293652733L),
         false,
         null
      );

   /**
    * Takes eighteen colors in the same role order as LightColors, then true where LightColors
    * passes false; the final argument is null in both.
    */
   private static final PrinonexColors DarkColors = new PrinonexColors(
         ColorUtils.color(4287605247L),
         ColorUtils.color(4289971711L),
         ColorUtils.color(4278851376L),
         ColorUtils.color(4280037222L),
         ColorUtils.color(4278851376L),
         ColorUtils.color(4279378244L),
         ColorUtils.color(4279773780L),
         ColorUtils.color(4280957800L),
         ColorUtils.color(4293324539L),
         ColorUtils.color(4287537346L),
         ColorUtils.color(4286550453L),
         ColorUtils.color(4294941332L),
         ColorUtils.color(4281998892L),
         ColorUtils.color(4286109864L),
         ColorUtils.color(4279317306L),
         ColorUtils.color(4294098022L),
         ColorUtils.color(4281937951L),
         ColorUtils.color(4279642447L),
         true,
         null
      );

   public static final List<ColorStop> getTile() {
      return Tile;
   }

   public static final List<ColorStop> getShield() {
      return Shield;
   }

   public static final List<ColorStop> getShieldV() {
      return ShieldV;
   }

   /**
    * PrinonexTheme returns this palette when dark mode is off, and reads of LocalPrinonexColors
    * outside any PrinonexTheme also get it.
    */
   public static final PrinonexColors getLightColors() {
      return LightColors;
   }

   public static final PrinonexColors getDarkColors() {
      return DarkColors;
   }
}
