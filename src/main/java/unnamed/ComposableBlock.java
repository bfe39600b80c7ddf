package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/** A remembered composable lambda (Function2 content or Function3 row content) as the Java passes it on. */
public final class ComposableBlock {
   public final Object lambda;

   public ComposableBlock(Object lambda) {
      this.lambda = lambda;
   }

   /** Runs a row-content lambda with the scope its Java body takes. */
   public void invokeRow(Object scope, Composer composer, int changed) {
      ((Function3) lambda).invoke(scope, composer, changed);
   }
}
