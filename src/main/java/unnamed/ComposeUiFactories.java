/*
 * Holds one shared NodeFactory, built once from LayoutNodeParts' node constructor function.
 */
package unnamed;

/** ComposeUiNode.Constructor, the layout-node factory. */
public final class ComposeUiFactories {
   public static final NodeFactory CONSTRUCTOR = new NodeFactory(LayoutNodeParts.CONSTRUCTOR);

   private ComposeUiFactories() {}
}
