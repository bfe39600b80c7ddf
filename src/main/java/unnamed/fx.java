/*
 * Wraps content in a SelectionContainer, passing the modifier, the content lambda, the composer
 * and both flag words unchanged and in SelectionContainerKt's order.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/** SelectionContainer under R8's name. */
public final class fx {
   public static void g(Modifier modifier, Function2 content, Composer composer, int changed, int defaults) {
      SelectionContainerKt.SelectionContainer(modifier, content, composer, changed, defaults);
   }

   private fx() {}
}
