package unnamed;

/** RecomposeScopeImplKt.updateChangedFlags. */
public final class RecompositionUtils {
   public static int updateChangedFlags(int flags) {
      return ChangedFlags.updateChangedFlags(flags);
   }

   private RecompositionUtils() {}
}
