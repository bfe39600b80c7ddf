package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/** A composable content lambda with a scope receiver (ColumnScope, RowScope, BoxScope ...), as the Java renders it. */
public interface ScopedContent extends Function3<Object, Object, Object, Object> {
   default void render(Object scope, Composer composer, int changed) {
      invoke(scope, composer, changed);
   }
}
