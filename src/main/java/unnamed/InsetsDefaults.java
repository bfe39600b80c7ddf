package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;

/** Composable window-inset getters, read with the composer the Java body holds. */
public final class InsetsDefaults {
   public static WindowInsets displayCutout(Composer composer) {
      return WindowInsets_androidKt.getDisplayCutout(WindowInsets.Companion, composer, 6);
   }

   private InsetsDefaults() {}
}
