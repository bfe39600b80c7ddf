package unnamed;

/** Composer.Empty under R8's name. */
public final class ot {
   public static final Object a = ComposerDefaults.Empty;

   private ot() {}
}
