package unnamed;

/** Composer.Empty under CardsKt's name. */
public final class ComposerEmpty {
   public static final Object Empty = ComposerDefaults.Empty;

   private ComposerEmpty() {}
}
