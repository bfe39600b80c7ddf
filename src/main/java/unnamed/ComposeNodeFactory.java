/*
 * Re-exports LayoutNodeParts.CONSTRUCTOR, typed as a plain Function0, as the layout-node factory.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The layout-node factory, ComposeUiNode.Constructor. */
public final class ComposeNodeFactory {
   public static final Function0 CONSTRUCTOR = LayoutNodeParts.CONSTRUCTOR;

   private ComposeNodeFactory() {}
}
