/*
 * One shared BoxScope that hands align and matchParentSize to the library's own BoxScopeInstance.
 * The extra one-argument align starts from the empty Modifier, so align(a) equals align(Modifier,
 * a). The private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** The library's BoxScope (internal to Kotlin callers), with align on the empty modifier. */
public final class BoxScopeInstance implements BoxScope {
   public static final BoxScopeInstance INSTANCE = new BoxScopeInstance();
   private static final BoxScope SCOPE = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;

   public Modifier align(Alignment alignment) {
      return align(Modifier.Companion, alignment);
   }

   @Override
   public Modifier align(Modifier modifier, Alignment alignment) {
      return SCOPE.align(modifier, alignment);
   }

   @Override
   public Modifier matchParentSize(Modifier modifier) {
      return SCOPE.matchParentSize(modifier);
   }

   private BoxScopeInstance() {}
}
