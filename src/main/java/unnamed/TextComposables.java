/*
 * A second static entry point to the text composable for Java. text hands every argument, in the
 * same order, to TextKt.text, which forwards to TextKt.Text, so both names draw the same text and
 * the same composer and flag values reach the composable.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

/** material3 Text as ComposableSingletons$OrganizationsKt calls it: TextKt.text under another name. */
public final class TextComposables {
   public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily,
         long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
         TextStyle style, Composer composer, int changed, int changed1, int defaults) {
      TextKt.text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap,
            maxLines, minLines, style, composer, changed, changed1, defaults);
   }

   private TextComposables() {}
}
