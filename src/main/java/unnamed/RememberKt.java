/*
 * Forwards a Row measure-policy request, with its arguments unchanged, to
 * RowPolicies.rowMeasurePolicy, which in turn calls Compose's RowKt.rowMeasurePolicy; the class
 * keeps no state.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** RowKt.rowMeasurePolicy, as WorkButton calls it. */
public final class RememberKt {
   public static MeasurePolicy rowPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer,
         int changed) {
      return RowPolicies.rowMeasurePolicy(arrangement, alignment, composer, changed);
   }

   private RememberKt() {}
}
