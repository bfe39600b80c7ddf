/*
 * Collects Compose alignments and layout-node setters as static constants built once at class
 * load. Several groups of names point at the same objects, so callers using different spellings
 * share identical instances.
 */
package unnamed;

import androidx.compose.ui.Alignment;

/** Alignments and layout-node setters (Alignment.Companion, ComposeUiNode.Companion) under ScreenKt's names. */
public final class LayoutKeys {
   public static final Alignment Center = Alignment.Companion.getCenter();
   public static final Alignment TopStart = Alignment.Companion.getTopStart();
   public static final Alignment TopEnd = Alignment.Companion.getTopEnd();
   /** The toast's place in its host. */
   public static final Alignment BottomCenter = Alignment.Companion.getBottomCenter();
   public static final Alignment.Horizontal StartHorizontally = Alignment.Companion.getStart();
   public static final Alignment.Vertical CenterVertically = Alignment.Companion.getCenterVertically();
   /**
    * Each NodeSetter wraps one setter function from LayoutNodeParts; the lowercase and uppercase
    * setter names below are aliases of these four.
    */
   public static final NodeSetter SetMeasurePolicy = new NodeSetter(LayoutNodeParts.SET_MEASURE_POLICY);
   public static final NodeSetter SetResolvedCompositionLocals = new NodeSetter(LayoutNodeParts.SET_LOCALS);
   public static final NodeSetter SetCompositeKeyHash = new NodeSetter(LayoutNodeParts.SET_KEY_HASH);
   public static final NodeSetter SetModifier = new NodeSetter(LayoutNodeParts.SET_MODIFIER);
   // RegionPickerKt's names
   public static final Alignment center = Center;
   /**
    * These wrappers are created anew for these names, so they are different objects from the ones
    * above around the same alignments; top is read only here.
    */
   public static final HorizontalAlign start = new HorizontalAlign(StartHorizontally);
   public static final VerticalAlign top = new VerticalAlign(Alignment.Companion.getTop());
   public static final VerticalAlign centerVertically = new VerticalAlign(CenterVertically);
   /**
    * Plain aliases; in Java each must stay below the field it names, or its initializer is an
    * illegal forward reference.
    */
   public static final NodeSetter setMeasurePolicy = SetMeasurePolicy;
   public static final NodeSetter setLocalMap = SetResolvedCompositionLocals;
   public static final NodeSetter setKeyHash = SetCompositeKeyHash;
   public static final NodeSetter setModifier = SetModifier;

   // SheetKt's names
   public static final HorizontalAlignment START = new HorizontalAlignment(StartHorizontally);
   /**
    * VerticalAlignment is a different wrapper type from VerticalAlign above, around the same
    * CenterVertically value.
    */
   public static final VerticalAlignment CENTER_VERTICALLY = new VerticalAlignment(CenterVertically);
   public static final NodeSetter SET_MEASURE_POLICY = SetMeasurePolicy;
   public static final NodeSetter SET_COMPOSITION_LOCAL_MAP = SetResolvedCompositionLocals;
   public static final NodeSetter SET_COMPOSITE_KEY_HASH = SetCompositeKeyHash;
   public static final NodeSetter SET_MODIFIER = SetModifier;

   private LayoutKeys() {}
}
