/*
 * Defines the app's typography: two font families built by weights from one font resource each, a
 * Material 3 Typography that restyles seven base token styles, and a standalone monospace body
 * style. All fields are built once at class load. ThemeKt hands getPrinonexTypography to
 * MaterialTheme, and MonoBody is read through its getter.
 */
package com.prinonex.ui.theme;

import com.prinonex.R;

import java.util.ArrayList;

import unnamed.CollectionUtils;
import androidx.compose.ui.text.font.FontFamily;
import unnamed.FontFamilyFont;
import unnamed.FontListFontFamily;
import unnamed.FontVariation;
import unnamed.FontVariationSettings;
import androidx.compose.ui.text.font.FontWeight;
import unnamed.Preconditions;
import androidx.compose.ui.text.TextStyle;
import unnamed.TextStyles;
import unnamed.TextUnits;
import androidx.compose.material3.Typography;
import unnamed.TypographyTokens;

/** Sora for the display, headline and title styles, JetBrains Mono for MonoBody. */
public final class TypeKt {
   /**
    * Declared before the static block on purpose: Java runs static initializers in textual order,
    * so moving these below it would leave Sora and JetBrainsMono null when the styles use them.
    */
   private static final FontFamily Sora = weights(R.font.sora);

   private static final FontFamily JetBrainsMono = weights(R.font.jetbrains_mono);

   private static final Typography PrinonexTypography;

   private static final TextStyle MonoBody;

   static {
      TextStyle displayLarge = TypographyTokens.displayLarge;
      TextStyle displayMedium = TypographyTokens.displayMedium;
      TextStyle displaySmall = TypographyTokens.displaySmall;
      TextStyle headlineLarge = TypographyTokens.headlineLarge;
      TextStyle headlineMedium = TypographyTokens.headlineMedium;
      TextStyle headlineSmall = TypographyTokens.headlineSmall;
      TextStyle titleLarge = TypographyTokens.titleLarge;
      TextStyle titleMedium = TypographyTokens.titleMedium;
      TextStyle titleSmall = TypographyTokens.titleSmall;
      TextStyle bodyLarge = TypographyTokens.bodyLarge;
      TextStyle bodyMedium = TypographyTokens.bodyMedium;
      TextStyle bodySmall = TypographyTokens.bodySmall;
      TextStyle labelLarge = TypographyTokens.labelLarge;
      TextStyle labelMedium = TypographyTokens.labelMedium;
      TextStyle labelSmall = TypographyTokens.labelSmall;
      // One medium weight is shared by all seven restyled styles.
      FontWeight medium = FontWeight.Companion.getMedium();
      // 8589934592L is the packed em unit type: -0.01em letter spacing.
      TextStyle prinonexDisplaySmall = TextStyles.copy(displaySmall, 0L, 0L, medium, Sora, TextUnits.pack(8589934592L, -0.01F), 0L, null, 16777051);
      TextStyle prinonexHeadlineLarge = TextStyles.copy(headlineLarge, 0L, 0L, medium, Sora, 0L, 0L, null, 16777179);
      TextStyle prinonexHeadlineMedium = TextStyles.copy(headlineMedium, 0L, 0L, medium, Sora, 0L, 0L, null, 16777179);
      TextStyle prinonexHeadlineSmall = TextStyles.copy(headlineSmall, 0L, 0L, medium, Sora, 0L, 0L, null, 16777179);
      TextStyle prinonexTitleLarge = TextStyles.copy(titleLarge, 0L, 0L, medium, Sora, 0L, 0L, null, 16777179);
      // titleMedium only gains the medium weight and passes null where the styles above pass Sora.
      TextStyle prinonexTitleMedium = TextStyles.copy(titleMedium, 0L, 0L, medium, null, 0L, 0L, null, 16777211);
      // labelLarge gets 16 sp text and the medium weight, with no family passed.
      TextStyle prinonexLabelLarge = TextStyles.copy(labelLarge, 0L, TextUnits.sp(16), medium, null, 0L, 0L, null, 16777209);
      // Only positions 3 to 8 and 13 take restyled values. The fifteen arguments after labelSmall
      // repeat the unmodified tokens, so the restyling does not reach those slots.
      PrinonexTypography = new Typography(
            displayLarge,
            displayMedium,
            prinonexDisplaySmall,
            prinonexHeadlineLarge,
            prinonexHeadlineMedium,
            prinonexHeadlineSmall,
            prinonexTitleLarge,
            prinonexTitleMedium,
            titleSmall,
            bodyLarge,
            bodyMedium,
            bodySmall,
            prinonexLabelLarge,
            labelMedium,
            labelSmall,
            displayLarge,
            displayMedium,
            displaySmall,
            headlineLarge,
            headlineMedium,
            headlineSmall,
            titleLarge,
            titleMedium,
            titleSmall,
            bodyLarge,
            bodyMedium,
            bodySmall,
            labelLarge,
            labelMedium,
            labelSmall
         );
      FontWeight normal = FontWeight.Companion.getNormal();
      long fontSize = TextUnits.sp(16);
      long lineHeight = TextUnits.sp(24);
      // MonoBody is built from scratch rather than copied from a token: JetBrains Mono at normal
      // weight, 16 sp text on a 24 sp line height.
      MonoBody = TextStyles.of(0L, fontSize, normal, JetBrainsMono, 0L, 0, lineHeight, 16646105);
   }

   public static final FontFamily getSora() {
      return Sora;
   }

   public static final FontFamily getJetBrainsMono() {
      return JetBrainsMono;
   }

   public static final Typography getPrinonexTypography() {
      return PrinonexTypography;
   }

   public static final TextStyle getMonoBody() {
      return MonoBody;
   }

   /**
    * Builds one Font per weight in 400, 500, 600, 700, all from the same resource, each pairing a
    * FontWeight with a matching 'wght' variation. One font file thus serves four weights, in list
    * order.
    */
   private static final FontFamily weights(int res) {
      Iterable weightValues = CollectionUtils.listOf(new Integer[]{400, 500, 600, 700});
      int size = CollectionUtils.collectionSizeOrDefault(weightValues);
      ArrayList fonts = new ArrayList<>(size);

      for (Number number : (Iterable<Number>) weightValues) {
         int weight = number.intValue();
         FontWeight fontWeight = new FontWeight(weight);
         // Weights outside 1 to 1000 throw; the fixed list always passes, but a value such as 1001
         // would fail here during class initialization.
         if (1 > weight || weight >= 1001) {
            Preconditions.throwIllegalArgument("'wght' value must be in [1, 1000]. Actual: " + weight);
         }
         FontVariation[] variations = {new FontVariation(weight)};
         FontVariationSettings variationSettings = new FontVariationSettings(variations);
         fonts.add(new FontFamilyFont(res, fontWeight, variationSettings));
      }

      return FontListFontFamily.of(fonts);
   }
}
