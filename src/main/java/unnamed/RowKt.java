/*
 * Builds Row measure policies: the MeasurePolicy that RowLayout gets from Compose's
 * RowKt.rowMeasurePolicy is wrapped in RowMeasurePolicy, which forwards every call to it.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** RowKt.rowMeasurePolicy. */
public final class RowKt {
   public static RowMeasurePolicy rowMeasure(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
      return new RowMeasurePolicy(RowLayout.rowMeasurePolicy(arrangement, alignment, composer, changed));
   }

   /**
    * Alias of rowMeasure with the same arguments; each call returns a new wrapper object.
    */
   public static RowMeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
      return rowMeasure(arrangement, alignment, composer, changed);
   }

   private RowKt() {}
}
