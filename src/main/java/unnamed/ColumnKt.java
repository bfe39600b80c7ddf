/*
 * Builds a Column's measure policy for the given arrangement and alignment through ColumnLayout.
 * columnMeasure wraps the result in this package's ColumnMeasurePolicy, while columnMeasurePolicy
 * returns the library's MeasurePolicy unwrapped. Both pass the composer and changed flags straight
 * through.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** ColumnKt.columnMeasurePolicy. */
public final class ColumnKt {
   public static ColumnMeasurePolicy columnMeasure(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
      return new ColumnMeasurePolicy(ColumnLayout.columnMeasurePolicy(arrangement, alignment, composer, changed));
   }

   public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
      return ColumnLayout.columnMeasurePolicy(arrangement, alignment, composer, changed);
   }

   private ColumnKt() {}
}
