package unnamed;

import androidx.compose.foundation.layout.ColumnScope;

/** The ColumnScope a Section hands its content. */
public final class ComposableSingletons {
   public static final ColumnScope INSTANCE = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;

   private ComposableSingletons() {}
}
