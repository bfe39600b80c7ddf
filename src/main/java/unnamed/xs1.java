/*
 * Supplies rounded shapes: the method a and the field a both give the circle shape, and b builds a
 * rounded-corner shape of the given radius through Shapes.rounded.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Shape;

/** CircleShape and RoundedCornerShape(radius) under R8's names. */
public final class xs1 {
   public static Shape a() {
      return RoundedCornerShapeKt.getCircleShape();
   }

   public static Shape b(float radius) {
      return Shapes.rounded(radius);
   }

   public static final Shape a = RoundedCornerShapeKt.getCircleShape();

   private xs1() {}
}
