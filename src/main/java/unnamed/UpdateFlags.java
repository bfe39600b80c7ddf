package unnamed;

/** RecomposeScopeImplKt.updateChangedFlags, as ThemeKt calls it. */
public final class UpdateFlags {
   public static int updateChangedFlags(int flags) {
      return ChangedFlags.updateChangedFlags(flags);
   }

   private UpdateFlags() {}
}
