package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Spacer, called with the composer first; and an sp TextUnit. */
public final class SpacerKt {
   public static void Spacer(Composer composer, Modifier modifier) {
      androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, 0);
   }

   public static long sp(double value) {
      return TextUnits.pack(0x100000000L, (float) value);
   }

   private SpacerKt() {}
}
