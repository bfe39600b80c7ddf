package unnamed;

import androidx.compose.ui.Modifier;

/** SizeKt under R8's names. */
public final class m22 {
   public static final Modifier a = SizeModifiers.FILL_MAX_WIDTH;

   public static Modifier j(Modifier modifier, float size) {
      return SizeModifiers.size(modifier, size);
   }

   private m22() {}
}
