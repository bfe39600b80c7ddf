/*
 * Forwards a composable-lambda request, with its key, block and composer, to
 * ComposableLambdaFactory.remember and returns that result unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/** ComposableLambdaKt.rememberComposableLambda for a tracked lambda. */
public final class ComposeSurface {
   public static ComposableBlock composableLambda(int key, Object block, Composer composer) {
      return ComposableLambdaFactory.remember(key, block, composer);
   }

   private ComposeSurface() {}
}
