/*
 * Returns a column measure policy for the vertical arrangement and horizontal alignment,
 * forwarding them with the composer and changed flags to ColumnLayout.columnMeasurePolicy, the
 * column counterpart of et1.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** ColumnKt.columnMeasurePolicy under R8's name. */
public final class tq {
   public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
      return ColumnLayout.columnMeasurePolicy(arrangement, alignment, composer, changed);
   }

   private tq() {}
}
