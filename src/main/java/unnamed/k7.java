package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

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

   public static Modifier z(Modifier modifier, PaddingValues padding) {
      return androidx.compose.foundation.layout.PaddingKt.padding(modifier, padding);
   }

   /** padding(horizontal, vertical); the mask leaves out what is given as 0. */
   public static Modifier C(Modifier modifier, float horizontal, float vertical, int mask) {
      return PaddingKt.padding(modifier, horizontal, vertical);
   }

   /** padding(start, top, end, bottom); the mask leaves out what is given as 0. */
   public static Modifier E(Modifier modifier, float start, float top, float end, float bottom, int mask) {
      return PaddingKt.paddingEach(modifier, start, top, end, bottom);
   }

   public static Modifier A(Modifier modifier, float all) {
      return Sizes.padding(modifier, all);
   }

   private k7() {}
}
