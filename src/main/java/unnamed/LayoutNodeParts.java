/*
 * Reads ComposeUiNode.Companion's node constructor and setter functions once, at class load, into
 * public static fields typed with Kotlin's raw function interfaces, so Java callers can use them.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The layout-node factory and setters of ComposeUiNode (internal to Kotlin callers, public to Java). */
public final class LayoutNodeParts {
   /**
    * The constructor is a Function0 that creates a node; each setter is a Function2 taking the
    * node and the new value.
    */
   public static final Function0 CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
   public static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
   public static final Function2 SET_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
   public static final Function2 SET_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
   public static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
   public static final Function1 ON_DEACTIVATED = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();

   private LayoutNodeParts() {}
}
