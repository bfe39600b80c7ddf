/*
 * Implements RowScope by handing every modifier call to Compose's own RowScopeInstance singleton,
 * which Java reaches as INSTANCE. The only addition is a weight overload that fixes the weight at
 * 1.0.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.Measured;

import kotlin.jvm.functions.Function1;

/** The library's RowScope (internal to Kotlin callers), with a full weight as CardRow asks for it. */
public final class RowScopeInstance implements RowScope {
   public static final RowScopeInstance INSTANCE = new RowScopeInstance();
   /**
    * Each override forwards its arguments here unchanged, so modifiers built through this class
    * behave like those from a Row's own scope.
    */
   private static final RowScope SCOPE = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;

   /**
    * A weight of 1.0 makes a child share the leftover row width equally with other weight-1
    * children; with fill false it may measure narrower than that share.
    */
   public Modifier weight(Modifier modifier, boolean fill) {
      return weight(modifier, 1.0F, fill);
   }

   @Override
   public Modifier weight(Modifier modifier, float weight, boolean fill) {
      return SCOPE.weight(modifier, weight, fill);
   }

   @Override
   public Modifier align(Modifier modifier, Alignment.Vertical alignment) {
      return SCOPE.align(modifier, alignment);
   }

   @Override
   public Modifier alignBy(Modifier modifier, HorizontalAlignmentLine alignmentLine) {
      return SCOPE.alignBy(modifier, alignmentLine);
   }

   @Override
   public Modifier alignByBaseline(Modifier modifier) {
      return SCOPE.alignByBaseline(modifier);
   }

   @Override
   public Modifier alignBy(Modifier modifier, Function1<? super Measured, Integer> alignmentLineBlock) {
      return SCOPE.alignBy(modifier, alignmentLineBlock);
   }

   private RowScopeInstance() {}
}
