/*
 * Exposes RecomposeScopeImplKt.updateChangedFlags to Java under two names, update and
 * updateChangedFlags; both pass the flags on and return the library's result.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** RecomposeScopeImplKt.updateChangedFlags (internal to Kotlin callers). */
public final class ChangedFlags {
   public static int update(int flags) {
      return RecomposeScopeImplKt.updateChangedFlags(flags);
   }

   public static int updateChangedFlags(int flags) {
      return RecomposeScopeImplKt.updateChangedFlags(flags);
   }

   private ChangedFlags() {}
}
