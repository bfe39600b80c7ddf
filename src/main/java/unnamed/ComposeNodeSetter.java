package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Updater.set and the key-hash update of a layout node. */
public final class ComposeNodeSetter {
   public static void set(Composer composer, Function2 block, Object value) {
      NodeUpdater.set(composer, block, value);
   }

   public static void updateKeyHash(Composer composer) {
      NodeUpdater.commit(composer);
   }

   private ComposeNodeSetter() {}
}
