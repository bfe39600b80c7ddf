/*
 * Exposes the layout-node factory held by LayoutNodeParts.CONSTRUCTOR as a static Function0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The layout-node factory, ComposeUiNode.Constructor. */
public final class NodeConstructors {
   public static final Function0 layoutNode = LayoutNodeParts.CONSTRUCTOR;

   private NodeConstructors() {}
}
