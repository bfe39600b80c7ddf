/*
 * Exposes the node constructor both as the raw function and as the shared NodeFactory from
 * ComposeUiFactories.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The layout-node factory, ComposeUiNode.Constructor. */
public final class LayoutNodes {
   public static final Function0 CONSTRUCTOR = LayoutNodeParts.CONSTRUCTOR;
   public static final NodeFactory factory = ComposeUiFactories.CONSTRUCTOR;

   private LayoutNodes() {}
}
