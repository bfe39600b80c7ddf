package unnamed;

/** ComposeUiNode.Companion under R8's name. */
public final class ht {
   public static final Object b = ComposeUiNode.COMPANION;

   private ht() {}
}
