/*
 * u hands a setter block and its value to NodeUpdater.set, and r hands the composer to
 * NodeUpdater.commit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Updater.set and reconcile under R8's names. */
public final class i52 {
   public static void u(Composer composer, Function2 block, Object value) {
      NodeUpdater.set(composer, block, value);
   }

   public static void r(Composer composer) {
      NodeUpdater.commit(composer);
   }

   private i52() {}
}
