package unnamed;

/** ComposeUiNode.Constructor, the layout-node factory, under SheetKt's name. */
public final class LayoutNodeKt {
   public static final NodeFactory CONSTRUCTOR = ComposeUiFactories.CONSTRUCTOR;

   private LayoutNodeKt() {}
}
