/*
 * Passes a layout node's key-hash update to NodeUpdates.setCompositeKeyHash with its arguments in
 * the same order, and joins three strings in k.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** R8's outline of a layout node's key-hash update. */
public final class e5 {
   public static void s(int hash, Composer composer, Function2 setHash, Composer unused) {
      NodeUpdates.setCompositeKeyHash(hash, composer, setHash, unused);
   }

   public static String k(String first, String second, String third) {
      // Java string concatenation writes a null part as the text null.
      return first + second + third;
   }

   private e5() {}
}
