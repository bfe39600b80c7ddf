package unnamed;

import androidx.compose.foundation.layout.ColumnScopeInstance;

/** ColumnScopeInstance, the scope a column hands its content (internal to Kotlin callers). */
public final class ColumnScopeImpl {
   public static final ColumnScopeInstance INSTANCE = ColumnScopeInstance.INSTANCE;

   private ColumnScopeImpl() {}
}
