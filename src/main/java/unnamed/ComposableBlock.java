package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A composable lambda (Function2 content or Function3 scoped content) as the Java passes it on; the composable
 * singletons build theirs as ComposableLambdaImpl.
 */
public final class ComposableBlock implements ContentLambda2, SlotContent {
   public final Object lambda;

   public ComposableBlock(Object lambda) {
      this.lambda = lambda;
   }

   public ComposableBlock(int key, boolean tracked, Object block) {
      this(new ComposableLambdaImpl(key, tracked, block));
   }

   /** Runs a row-content lambda with the scope its Java body takes. */
   public void invokeRow(Object scope, Composer composer, int changed) {
      ((Function3) lambda).invoke(scope, composer, changed);
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      return ((Function2) lambda).invoke(composer, changed);
   }

   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      return ((Function3) lambda).invoke(scope, composer, changed);
   }
}
