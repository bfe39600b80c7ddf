/*
 * Immutable modifier element that holds every graphics-layer property. create builds a
 * GraphicsLayerNode from these values and gives it a LayerBlock. update copies the same values
 * onto an existing node and, when the node's coordinator needs a layer, invalidates that layer
 * with the node's block. equals and hashCode cover the same fields in the same order, so elements
 * built from equal values compare equal and share a hash. toString lists the fields and always
 * prints renderEffect as null.
 */
package unnamed;

final class GraphicsLayerElement extends ModifierNodeElement {
    public final float scaleX;
    public final float scaleY;
    public final float alpha;
    public final float translationX;
    public final float translationY;
    public final float shadowElevation;
    public final float rotationX;
    public final float rotationY;
    public final float rotationZ;
    public final float cameraDistance;
    /**
     * The origin is packed into a long; it is compared with TransformOrigin.areEqual, hashed as a
     * long and printed through TransformOrigin.toWindowEntries.
     */
    public final long transformOrigin;
    public final Shape shape;
    public final boolean clip;
    /**
     * Both shadow colours are held as longs, compared with ULong.equals and printed as hex by
     * ColorDefaults.toHex.
     */
    public final long ambientShadowColor;
    public final long spotShadowColor;
    /**
     * Printed as CompositingStrategy(value=N) in toString.
     */
    public final int compositingStrategy;
    /**
     * Converted to text by BlendModes.toText in toString.
     */
    public final int blendMode;
    /**
     * May be null: equals compares it with Intrinsics.areEqual, and hashCode counts null as 0.
     */
    public final ColorFilter colorFilter;
    /**
     * Must not be null, because hashCode calls outsets.hashCode() directly.
     */
    public final Outsets outsets;

    /**
     * Values are stored exactly as given, with no range or null checks.
     */
    public GraphicsLayerElement(float scaleX, float scaleY, float alpha, float translationX, float translationY, float shadowElevation, float rotationX, float rotationY, float rotationZ, float cameraDistance, long transformOrigin, Shape shape, boolean clip, long ambientShadowColor, long spotShadowColor, int compositingStrategy, int blendMode, ColorFilter colorFilter, Outsets outsets) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.alpha = alpha;
        this.translationX = translationX;
        this.translationY = translationY;
        this.shadowElevation = shadowElevation;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
        this.rotationZ = rotationZ;
        this.cameraDistance = cameraDistance;
        this.transformOrigin = transformOrigin;
        this.shape = shape;
        this.clip = clip;
        this.ambientShadowColor = ambientShadowColor;
        this.spotShadowColor = spotShadowColor;
        this.compositingStrategy = compositingStrategy;
        this.blendMode = blendMode;
        this.colorFilter = colorFilter;
        this.outsets = outsets;
    }

    @Override
    public final ModifierNode create() {
        // Each call builds a fresh node holding a full copy of this element's values.
        GraphicsLayerNode graphicsLayerNode = new GraphicsLayerNode();
        graphicsLayerNode.scaleX = this.scaleX;
        graphicsLayerNode.scaleY = this.scaleY;
        graphicsLayerNode.alpha = this.alpha;
        graphicsLayerNode.translationX = this.translationX;
        graphicsLayerNode.translationY = this.translationY;
        graphicsLayerNode.shadowElevation = this.shadowElevation;
        graphicsLayerNode.rotationX = this.rotationX;
        graphicsLayerNode.rotationY = this.rotationY;
        graphicsLayerNode.rotationZ = this.rotationZ;
        graphicsLayerNode.cameraDistance = this.cameraDistance;
        graphicsLayerNode.transformOrigin = this.transformOrigin;
        graphicsLayerNode.shape = this.shape;
        graphicsLayerNode.clip = this.clip;
        graphicsLayerNode.ambientShadowColor = this.ambientShadowColor;
        graphicsLayerNode.spotShadowColor = this.spotShadowColor;
        graphicsLayerNode.compositingStrategy = this.compositingStrategy;
        graphicsLayerNode.blendMode = this.blendMode;
        graphicsLayerNode.colorFilter = this.colorFilter;
        graphicsLayerNode.outsets = this.outsets;
        // The block is bound to the new node. update later passes this same block to invalidate
        // instead of creating another.
        graphicsLayerNode.layerBlock = new LayerBlock(graphicsLayerNode, (byte) 4);
        return graphicsLayerNode;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity is checked first, so an element always equals itself without comparing any
        // fields.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GraphicsLayerElement)) {
            return false;
        }
        GraphicsLayerElement graphicsLayerElement = (GraphicsLayerElement) obj;
        // Float.compare is used instead of ==, so NaN matches NaN while 0.0f and -0.0f count as
        // different. The same rule applies to every float below.
        if (Float.compare(this.scaleX, graphicsLayerElement.scaleX) != 0) {
            return false;
        }
        if (Float.compare(this.scaleY, graphicsLayerElement.scaleY) != 0) {
            return false;
        }
        if (Float.compare(this.alpha, graphicsLayerElement.alpha) != 0) {
            return false;
        }
        if (Float.compare(this.translationX, graphicsLayerElement.translationX) != 0) {
            return false;
        }
        if (Float.compare(this.translationY, graphicsLayerElement.translationY) != 0) {
            return false;
        }
        if (Float.compare(this.shadowElevation, graphicsLayerElement.shadowElevation) != 0) {
            return false;
        }
        if (Float.compare(this.rotationX, graphicsLayerElement.rotationX) != 0) {
            return false;
        }
        if (Float.compare(this.rotationY, graphicsLayerElement.rotationY) != 0) {
            return false;
        }
        if (Float.compare(this.rotationZ, graphicsLayerElement.rotationZ) != 0) {
            return false;
        }
        if (Float.compare(this.cameraDistance, graphicsLayerElement.cameraDistance) != 0) {
            return false;
        }
        if (!TransformOrigin.areEqual(this.transformOrigin, graphicsLayerElement.transformOrigin)) {
            return false;
        }
        // Intrinsics.areEqual accepts nulls on either side before calling equals.
        if (!Intrinsics.areEqual(this.shape, graphicsLayerElement.shape)) {
            return false;
        }
        if (this.clip != graphicsLayerElement.clip) {
            return false;
        }
        long ambientShadowColor = graphicsLayerElement.ambientShadowColor;
        int marker = ColorDefaults.marker;
        // The colours are compared as unsigned longs.
        if (!ULong.equals(this.ambientShadowColor, ambientShadowColor)) {
            return false;
        }
        if (!ULong.equals(this.spotShadowColor, graphicsLayerElement.spotShadowColor)) {
            return false;
        }
        // Strategy and blend mode are checked together; a mismatch in either one falls through to
        // the false at the end.
        if (this.compositingStrategy == graphicsLayerElement.compositingStrategy && this.blendMode == graphicsLayerElement.blendMode) {
            if (!Intrinsics.areEqual(this.colorFilter, graphicsLayerElement.colorFilter)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.outsets, graphicsLayerElement.outsets)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash starts from scaleX times 31. The running value then goes through the
        // StringBuilderUtil helpers with each next field and 31, in the order equals compares
        // them.
        int hashCode = Float.hashCode(this.scaleX) * 31;
        int hash1 = StringBuilderUtil.hashFloat(this.scaleY, hashCode, 31);
        int hash2 = StringBuilderUtil.hashFloat(this.alpha, hash1, 31);
        int hash3 = StringBuilderUtil.hashFloat(this.translationX, hash2, 31);
        int hash4 = StringBuilderUtil.hashFloat(this.translationY, hash3, 31);
        int hash5 = StringBuilderUtil.hashFloat(this.shadowElevation, hash4, 31);
        int hash6 = StringBuilderUtil.hashFloat(this.rotationX, hash5, 31);
        int hash7 = StringBuilderUtil.hashFloat(this.rotationY, hash6, 31);
        int hash8 = StringBuilderUtil.hashFloat(this.rotationZ, hash7, 31);
        int hash9 = StringBuilderUtil.hashFloat(this.cameraDistance, hash8, 31);
        int originMarker = TransformOrigin.marker;
        int originHash = StringBuilderUtil.hashLong(this.transformOrigin, hash9, 31);
        // shape must not be null here, because its hashCode is called directly. clip is folded in
        // through HashCombiner.
        int combine = HashCombiner.combine((this.shape.hashCode() + originHash) * 31, 961, this.clip);
        int colorMarker = ColorDefaults.marker;
        int ambientHash = StringBuilderUtil.hashLong(this.ambientShadowColor, combine, 31);
        int spotHash = StringBuilderUtil.hashLong(this.spotShadowColor, ambientHash, 31);
        int strategyHash = StringBuilderUtil.hashInt(this.compositingStrategy, spotHash, 31);
        int blendHash = StringBuilderUtil.hashInt(this.blendMode, strategyHash, 31);
        ColorFilter colorFilter = this.colorFilter;
        // A null colour filter adds 0 before the final multiply by 31.
        int filterHash = (blendHash + (colorFilter == null ? 0 : colorFilter.hashCode())) * 31;
        return this.outsets.hashCode() + filterHash;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        // The node must be a GraphicsLayerNode, such as one made by create; any other type throws
        // ClassCastException.
        GraphicsLayerNode graphicsLayerNode = (GraphicsLayerNode) modifierNode;
        graphicsLayerNode.scaleX = this.scaleX;
        graphicsLayerNode.scaleY = this.scaleY;
        graphicsLayerNode.alpha = this.alpha;
        graphicsLayerNode.translationX = this.translationX;
        graphicsLayerNode.translationY = this.translationY;
        graphicsLayerNode.shadowElevation = this.shadowElevation;
        graphicsLayerNode.rotationX = this.rotationX;
        graphicsLayerNode.rotationY = this.rotationY;
        graphicsLayerNode.rotationZ = this.rotationZ;
        graphicsLayerNode.cameraDistance = this.cameraDistance;
        graphicsLayerNode.transformOrigin = this.transformOrigin;
        graphicsLayerNode.shape = this.shape;
        graphicsLayerNode.clip = this.clip;
        graphicsLayerNode.ambientShadowColor = this.ambientShadowColor;
        graphicsLayerNode.spotShadowColor = this.spotShadowColor;
        graphicsLayerNode.compositingStrategy = this.compositingStrategy;
        graphicsLayerNode.blendMode = this.blendMode;
        graphicsLayerNode.colorFilter = this.colorFilter;
        graphicsLayerNode.outsets = this.outsets;
        // The node's existing block is reused; create is the only place that makes a new one.
        LayerBlock layerBlock = graphicsLayerNode.layerBlock;
        NodeCoordinator nodeCoordinator = graphicsLayerNode.coordinator;
        // When the coordinator needs no layer, the new values are only stored and nothing is
        // invalidated.
        if (nodeCoordinator.needsLayer) {
            LayerHolder layerHolder = NodeLookup.requireCoordinator(graphicsLayerNode, 2).layer;
            // The layer can be null even when needsLayer is set, and then nothing is invalidated.
            if (layerHolder != null) {
                layerHolder.invalidate(layerBlock, true);
            }
        }
    }

    @Override
    public final String toString() {
        // The packed and enum-like values are turned into text before the builder starts.
        String originText = TransformOrigin.toWindowEntries(this.transformOrigin);
        String ambientText = ColorDefaults.toHex(this.ambientShadowColor);
        String spotText = ColorDefaults.toHex(this.spotShadowColor);
        String concat = StringBuilderUtil.concat("CompositingStrategy(value=", this.compositingStrategy, ")");
        String blendText = BlendModes.toText(this.blendMode);
        StringBuilder m = StringBuilderUtil.startBuilder("GraphicsLayerElement(scaleX=", this.scaleX, ", scaleY=", this.scaleY, ", alpha=");
        m.append(this.alpha);
        m.append(", translationX=");
        m.append(this.translationX);
        m.append(", translationY=");
        m.append(this.translationY);
        m.append(", shadowElevation=");
        m.append(this.shadowElevation);
        m.append(", rotationX=");
        m.append(this.rotationX);
        m.append(", rotationY=");
        m.append(this.rotationY);
        m.append(", rotationZ=");
        m.append(this.rotationZ);
        m.append(", cameraDistance=");
        m.append(this.cameraDistance);
        m.append(", transformOrigin=");
        m.append(originText);
        m.append(", shape=");
        m.append(this.shape);
        m.append(", clip=");
        m.append(this.clip);
        // The element has no render-effect field, so null is printed as a fixed part of the text.
        m.append(", renderEffect=null, ambientShadowColor=");
        m.append(ambientText);
        m.append(", spotShadowColor=");
        // Appends the spot colour text, the compositing-strategy label and text, and the
        // blend-mode label, in that order.
        StringBuilderUtil.appendAll(m, spotText, ", compositingStrategy=", concat, ", blendMode=");
        return m.append(blendText).append(", colorFilter=").append(this.colorFilter).append(", outsets=").append(this.outsets).append(")")
                .toString();
    }
}
