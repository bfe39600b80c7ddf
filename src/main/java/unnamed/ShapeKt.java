/*
 * Returns a rounded-corner Shape for a radius by delegating to Shapes.rounded.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;

/** RoundedCornerShape(radius) under CardsKt's name. */
public final class ShapeKt {
   public static Shape roundedCornerShape(float radius) {
      return Shapes.rounded(radius);
   }

   private ShapeKt() {}
}
