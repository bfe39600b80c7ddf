/*
 * Adds a border by passing modifier, width, colour and shape unchanged to ComposeBox.border.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

/** BorderKt.border under R8's name. */
public final class fk {
   public static Modifier f(Modifier modifier, float width, long color, Shape shape) {
      return ComposeBox.border(modifier, width, color, shape);
   }

   private fk() {}
}
