package unnamed;

import androidx.compose.runtime.Composer;

/** Composer.Empty, the value of a slot not remembered yet. */
public final class ComposerDefaults {
   public static final Object Empty = Composer.Companion.getEmpty();

   private ComposerDefaults() {}
}
