/*
 * Adapts a shorter Java argument list to TextComposable.text. Text puts null into the four slots
 * its callers never fill and reduces the alignment argument to a TextAlign, and text is a
 * lowercase alias that forwards to Text unchanged. The composer and the three trailing ints go
 * through untouched.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

/**
 * material3 Text as the Java calls it without autoSize, fontStyle, textDecoration and onTextLayout; the text
 * alignment comes as a TextAlign or a TextOverflowOption.
 */
public final class TextKt {
   public static void Text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily,
         long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
         TextStyle style, Composer composer, int changed, int changed1, int defaults) {
      // The alignment is typed Object so callers may pass either kind: a TextOverflowOption is
      // unwrapped with getAlign and anything else is cast to TextAlign, so null passes as null and
      // any other type fails with ClassCastException.
      TextComposable.text(text, modifier, color, null, fontSize, null, fontWeight, fontFamily, letterSpacing, null,
            textAlign instanceof TextOverflowOption ? ((TextOverflowOption) textAlign).getAlign() : (TextAlign) textAlign,
            lineHeight, overflow, softWrap, maxLines, minLines, null, style, composer, changed, changed1, defaults);
   }

   public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily,
         long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
         TextStyle style, Composer composer, int changed, int changed1, int defaults) {
      Text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
            minLines, style, composer, changed, changed1, defaults);
   }

   private TextKt() {}
}
