/*
 * A modifier element describing a painter draw. create copies its fields into a new
 * PainterModifierNode, and update copies them into an existing one. update asks for re-measurement
 * only when the painter's intrinsic size changed, and it asks for a redraw on every call.
 * sizeToIntrinsics is set to true on every node it creates or updates, is hashed as a constant and
 * is printed in toString.
 */
package unnamed;

final class PainterElement extends NodeElement {
    public final PainterSource painter;
    public final AlignmentSpec alignment;
    public final ContentScaleSpec contentScale;
    public final float alpha;
    public final ColorFilterSpec colorFilter;

    public PainterElement(PainterSource painter, AlignmentSpec alignment, ContentScaleSpec contentScale, float alpha, ColorFilterSpec colorFilter) {
        this.painter = painter;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PainterElement)) {
            return false;
        }
        PainterElement painterElement = (PainterElement) obj;
        // contentScale is compared with its own equals method, while alpha uses Float.compare, so
        // NaN equals NaN and 0.0 differs from -0.0.
        if (!LangUtils.areEqual(this.painter, painterElement.painter) || !LangUtils.areEqual(this.alignment, painterElement.alignment) || !this.contentScale.equals(painterElement.contentScale) || Float.compare(this.alpha, painterElement.alpha) != 0 || !LangUtils.areEqual(this.colorFilter, painterElement.colorFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public final ElementNode create() {
        PainterModifierNode node = new PainterModifierNode();
        node.painter = this.painter;
        node.sizeToIntrinsics = true;
        node.alignment = this.alignment;
        node.contentScale = this.contentScale;
        node.alpha = this.alpha;
        node.colorFilter = this.colorFilter;
        return node;
    }

    @Override
    public final void update(ElementNode elementNode) {
        PainterModifierNode node = (PainterModifierNode) elementNode;
        boolean sizeToIntrinsics = node.sizeToIntrinsics;
        PainterSource newPainter = this.painter;
        boolean sameSize = true;
        // The old painter's size is read before node.painter is replaced. If the node was not
        // sizing to intrinsics, sameSize is false and measurement is invalidated anyway.
        if (!sizeToIntrinsics || !PackedSize.equalsPacked(node.painter.getIntrinsicSize(), newPainter.getIntrinsicSize())) {
            sameSize = false;
        }
        node.painter = newPainter;
        node.sizeToIntrinsics = true;
        node.alignment = this.alignment;
        node.contentScale = this.contentScale;
        node.alpha = this.alpha;
        node.colorFilter = this.colorFilter;
        if (!sameSize) {
            MeasureNodes.invalidateMeasurement(node);
        }
        // A redraw is requested on every update, even when no field changed.
        Card.invalidateDraw(node);
    }

    @Override
    public final int hashCode() {
        // The hash mixes painter, the constant true for sizeToIntrinsics, alignment, contentScale,
        // alpha and a null-tolerant colorFilter, multiplying by 31 between steps.
        int result = HashCombiner.hashBoolean(this.painter.hashCode() * 31, 31, true);
        result = (this.alignment.hashCode() + result) * 31;
        result = (this.contentScale.hashCode() + result) * 31;
        result = StringBuilderUtil.hashFloat(this.alpha, result, 31);
        ColorFilterSpec filter = this.colorFilter;
        return result + (filter == null ? 0 : filter.hashCode());
    }

    public final String toString() {
        return "PainterElement(painter=" + this.painter + ", sizeToIntrinsics=true, alignment=" + this.alignment + ", contentScale=" + this.contentScale + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ")";
    }
}
