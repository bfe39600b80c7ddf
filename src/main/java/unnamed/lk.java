/*
 * Returns a box measure policy for the alignment and min-constraint flag, passing both unchanged
 * to BoxKt.box.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** BoxKt.maybeCachedBoxMeasurePolicy under R8's name. */
public final class lk {
   public static MeasurePolicy c(Alignment alignment, boolean propagateMinConstraints) {
      return BoxKt.box(alignment, propagateMinConstraints);
   }

   private lk() {}
}
