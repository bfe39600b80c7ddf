package unnamed;

import androidx.compose.runtime.Composer;

/** Updater.set and reconcile for the layout nodes the Java emits. */
public final class Updater {
   public static void set(Composer composer, NodeSetter setter, Object value) {
      NodeUpdater.set(composer, setter.block, value);
   }

   public static void initialize(Composer composer) {
      NodeUpdater.commit(composer);
   }

   private Updater() {}
}
