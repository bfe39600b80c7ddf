/*
 * Re-exports ComposeUiFactories.CONSTRUCTOR as the layout-node factory field named Constructor.
 */
package unnamed;

/** ComposeUiNode.Constructor under CardsKt's name. */
public final class ComposeNodeFactories {
   public static final NodeFactory Constructor = ComposeUiFactories.CONSTRUCTOR;

   private ComposeNodeFactories() {}
}
