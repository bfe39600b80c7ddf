package unnamed;

import kotlin.jvm.functions.Function0;

/** ComposeUiNode.Constructor under R8's name. */
public final class aw0 {
   public static final Function0 T = LayoutNodeParts.CONSTRUCTOR;

   private aw0() {}
}
