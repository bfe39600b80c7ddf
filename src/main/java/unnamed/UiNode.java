package unnamed;

/** ComposeUiNode.Companion, as the Java touches it before emitting a layout node. */
public final class UiNode {
   public static final Object COMPANION = androidx.compose.ui.node.ComposeUiNode.Companion;

   private UiNode() {}
}
