package unnamed;

/** ComposeUiNode.Companion (internal to Kotlin callers, public to Java). */
public final class LayoutNodeCompanion {
   public static final androidx.compose.ui.node.ComposeUiNode.Companion INSTANCE = androidx.compose.ui.node.ComposeUiNode.Companion;

   private LayoutNodeCompanion() {}
}
