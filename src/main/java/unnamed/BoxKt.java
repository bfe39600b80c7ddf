/*
 * Wraps the foundation library's cached Box measure policy, for an alignment and the
 * propagate-min-constraints flag, in a BoxMeasurePolicy. boxMeasurePolicy only calls box, so both
 * return the same thing.
 */
package unnamed;

import androidx.compose.ui.Alignment;

/** BoxKt.maybeCachedBoxMeasurePolicy (internal to Kotlin callers). */
public final class BoxKt {
   public static BoxMeasurePolicy box(Alignment alignment, boolean propagateMinConstraints) {
      return new BoxMeasurePolicy(androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
   }

   public static BoxMeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
      return box(alignment, propagateMinConstraints);
   }

   private BoxKt() {}
}
