/*
 * Static aliases: the library's centre-vertical alignment, read once when the class loads, and
 * four layout-node setter functions taken from LayoutNodeParts for the measure policy, locals, key
 * hash and modifier.
 */
package unnamed;

import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function2;

/** Alignment.CenterVertically and the layout-node setters, as ButtonsKt names them. */
public final class ComposeNodeKeys {
   public static final Alignment.Vertical CENTER_VERTICALLY = Alignment.Companion.getCenterVertically();
   public static final Function2 SET_POLICY = LayoutNodeParts.SET_MEASURE_POLICY;
   public static final Function2 SET_LOCALS = LayoutNodeParts.SET_LOCALS;
   public static final Function2 SET_KEY_HASH = LayoutNodeParts.SET_KEY_HASH;
   public static final Function2 SET_MODIFIER = LayoutNodeParts.SET_MODIFIER;

   private ComposeNodeKeys() {}
}
