/*
 * Holds alignments and setter wrappers as static constants created once at class load. The
 * alignments are wrapped fresh here, so they are separate objects from those in LayoutKeys, with
 * equal underlying values.
 */
package unnamed;

import androidx.compose.ui.Alignment;

/** Alignments and layout-node setters under CardsKt's names. */
public final class Layouts {
   public static final VerticalAlignment centerVertically = new VerticalAlignment(Alignment.Companion.getCenterVertically());
   public static final HorizontalAlignment centerHorizontally = new HorizontalAlignment(Alignment.Companion.getCenterHorizontally());
   public static final HorizontalAlignment start = new HorizontalAlignment(Alignment.Companion.getStart());
   public static final Alignment center = Alignment.Companion.getCenter();
   /**
    * These four wrap the shared setter functions of LayoutNodeParts in RustPanicTag.
    */
   public static final RustPanicTag setMeasurePolicy = new RustPanicTag(LayoutNodeParts.SET_MEASURE_POLICY);
   public static final RustPanicTag setCompositionLocalMap = new RustPanicTag(LayoutNodeParts.SET_LOCALS);
   public static final RustPanicTag setCompositeKeyHash = new RustPanicTag(LayoutNodeParts.SET_KEY_HASH);
   public static final RustPanicTag setModifier = new RustPanicTag(LayoutNodeParts.SET_MODIFIER);

   private Layouts() {}
}
