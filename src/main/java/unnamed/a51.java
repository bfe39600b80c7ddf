/*
 * Supplies a rectangle shape constant, and a background modifier that passes modifier, colour and
 * shape unchanged to Background.background.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/** BackgroundKt and RectangleShapeKt under R8's names. */
public final class a51 {
   public static final Shape t = RectangleShapeKt.getRectangleShape();

   public static Modifier r(Modifier modifier, long color, Shape shape) {
      return Background.background(modifier, color, shape);
   }

   private a51() {}
}
