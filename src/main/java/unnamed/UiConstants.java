/*
 * Gathers Compose alignments and the layout-node setter functions as static constants, each read
 * once when the class initializes; each upper-case field aliases a lower-case one, so both
 * spellings hold the same object.
 */
package unnamed;

import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function2;

/** Alignments and layout-node setters (Alignment.Companion, ComposeUiNode.Companion) under the Java's names. */
public final class UiConstants {
   public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
   public static final Alignment.Vertical CENTER_VERTICALLY = centerVertically;
   public static final Alignment.Horizontal START = Alignment.Companion.getStart();
   public static final Function2 setMeasurePolicy = LayoutNodeParts.SET_MEASURE_POLICY;
   public static final Function2 setLocalMap = LayoutNodeParts.SET_LOCALS;
   public static final Function2 setKeyHash = LayoutNodeParts.SET_KEY_HASH;
   public static final Function2 setModifier = LayoutNodeParts.SET_MODIFIER;
   /**
    * Static fields initialize in text order, so these copies must stay below the fields they read.
    */
   public static final Function2 SET_MEASURE_POLICY = setMeasurePolicy;
   public static final Function2 SET_RESOLVED_LOCALS = setLocalMap;
   public static final Function2 SET_COMPOSITE_KEY_HASH = setKeyHash;
   public static final Function2 SET_MODIFIER = setModifier;

   private UiConstants() {}
}
