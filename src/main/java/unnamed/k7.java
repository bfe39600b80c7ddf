package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

/** Padding, clip and modifier materializing under R8's names. */
public final class k7 {
   public static Modifier B(Modifier modifier, float horizontal, float vertical) {
      return PaddingKt.padding(modifier, horizontal, vertical);
   }

   public static Modifier l(Modifier modifier, Shape shape) {
      return Sizes.clip(modifier, shape);
   }

   public static Modifier x(Composer composer, Modifier modifier) {
      return ModifierMaterializer.materialize(composer, modifier);
   }

   private k7() {}
}
