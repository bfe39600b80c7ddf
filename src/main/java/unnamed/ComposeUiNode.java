package unnamed;

/** ComposeUiNode.Companion, as the Java touches it before emitting a layout node. */
public final class ComposeUiNode {
   public static final Object COMPANION = androidx.compose.ui.node.ComposeUiNode.Companion;
   public static final Object Companion = COMPANION;

   private ComposeUiNode() {}
}
