/*
 * Holds Compose alignment constants and the layout-node setters as static fields, each read once
 * at class initialization; z through C read the same LayoutNodeParts fields that UiConstants
 * aliases.
 */
package unnamed;

import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function2;

/** Alignment.Companion and the ComposeUiNode setters under R8's names. */
public final class c4 {
   public static final Alignment k = Alignment.Companion.getCenter();
   public static final Alignment.Vertical q = Alignment.Companion.getCenterVertically();
   public static final Alignment.Horizontal s = Alignment.Companion.getStart();
   public static final Function2 z = LayoutNodeParts.SET_MODIFIER;
   public static final Function2 A = LayoutNodeParts.SET_LOCALS;
   public static final Function2 B = LayoutNodeParts.SET_MEASURE_POLICY;
   public static final Function2 C = LayoutNodeParts.SET_KEY_HASH;

   /**
    * k and h are two-axis alignments, while q, s and t each cover one axis, as their declared
    * types show.
    */
   public static final Alignment h = Alignment.Companion.getTopCenter();
   public static final Alignment.Horizontal t = Alignment.Companion.getCenterHorizontally();

   private c4() {}
}
