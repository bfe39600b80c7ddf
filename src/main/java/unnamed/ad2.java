/*
 * Adapts text calls: b sends a plain string to TextKt.Text, c sends an AnnotatedString to
 * AnnotatedText.text, and the bi0 overload of b forwards that object's composer field to the
 * Composer overload. Both b paths therefore end in TextKt.Text, and every argument keeps its
 * order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.jvm.functions.Function1;

/** material3 Text (a String or an AnnotatedString) under R8's names, without the parameters R8 dropped. */
public final class ad2 {
   public static void b(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily,
         long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
         TextStyle style, Composer composer, int changed, int changed1, int defaults) {
      // A textAlign that is a p92 is replaced by its getAlign() result; any other value, null
      // included, is passed through unchanged.
      TextKt.Text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing,
            textAlign instanceof p92 ? ((p92) textAlign).getAlign() : textAlign, lineHeight, overflow, softWrap,
            maxLines, minLines, style, composer, changed, changed1, defaults);
   }

   public static void c(AnnotatedString text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily,
         long letterSpacing, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
         java.util.Map inlineContent, Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1,
         int defaults) {
      // Null goes in the fourth, sixth and tenth argument slots, which this method has no
      // parameters for; the other arguments keep their order.
      AnnotatedText.text(text, modifier, color, null, fontSize, null, fontWeight, fontFamily, letterSpacing, null, textAlign,
            lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style, composer, changed, changed1,
            defaults);
   }

   /** b for the decompiled dialog texts, whose composer is R8's bi0 (see DialogTextParts.kt). */
   public static void b(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily,
         long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
         TextStyle style, bi0 composer, int changed, int changed1, int defaults) {
      // The declared type of the fifteenth argument picks the overload: a bi0 lands here and is
      // unwrapped to its composer, while a Composer goes straight to the first b.
      b(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
            minLines, style, composer.composer, changed, changed1, defaults);
   }

   private ad2() {}
}
