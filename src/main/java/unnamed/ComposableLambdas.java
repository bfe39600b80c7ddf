/*
 * Builds the same remembered, tracked composable lambda as ComposableLambdaFactory but returns it
 * as a plain Function2, so callers can invoke it directly.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** ComposableLambdaKt.rememberComposableLambda for a tracked lambda. */
public final class ComposableLambdas {
   public static Function2 rememberComposableLambda(int key, Object block, Composer composer) {
      return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
   }

   private ComposableLambdas() {}
}
