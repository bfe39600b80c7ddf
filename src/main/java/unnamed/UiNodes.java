package unnamed;

/** ComposeUiNode.Companion under RegionPickerKt's name. */
public final class UiNodes {
   public static final Object companion = ComposeUiNode.COMPANION;

   private UiNodes() {}
}
