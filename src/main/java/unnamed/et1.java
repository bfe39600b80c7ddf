/*
 * Returns a row measure policy for the horizontal arrangement and vertical alignment by passing
 * them, with the composer and changed flags, unchanged to RowLayout.rowMeasurePolicy.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** RowKt.rowMeasurePolicy under R8's name. */
public final class et1 {
   public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
      return RowLayout.rowMeasurePolicy(arrangement, alignment, composer, changed);
   }

   private et1() {}
}
