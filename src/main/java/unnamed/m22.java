/*
 * Size modifiers: a copies SizeModifiers.FILL_MAX_WIDTH, c fills the whole size at fraction 1.0, j
 * sizes an existing modifier, and o starts a fresh chain from WidthIn.max.
 */
package unnamed;

import androidx.compose.ui.Modifier;

/** SizeKt under R8's names. */
public final class m22 {
   public static final Modifier a = SizeModifiers.FILL_MAX_WIDTH;

   public static Modifier j(Modifier modifier, float size) {
      return SizeModifiers.size(modifier, size);
   }

   public static final Modifier c = androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0F);

   public static Modifier o(float max) {
      return WidthIn.max(max);
   }

   private m22() {}
}
