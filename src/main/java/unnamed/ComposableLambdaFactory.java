/*
 * Remembers a tracked composable lambda under the given key through rememberComposableLambda, with
 * changed flags 0, and wraps it in a ComposableBlock.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** ComposableLambdaKt.rememberComposableLambda for a tracked lambda. */
public final class ComposableLambdaFactory {
   public static ComposableBlock remember(int key, Object block, Composer composer) {
      return new ComposableBlock(ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0));
   }

   private ComposableLambdaFactory() {}
}
