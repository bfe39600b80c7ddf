/*
 * A modifier element carrying one shape. create puts the shape on a new ShapeNode, update
 * overwrites the node's shape, and equality and hashing depend only on the shape.
 */
package unnamed;

final class ShapeElement extends NodeElement {
    public final ShapeSpec shape;

    public ShapeElement(ShapeSpec shape) {
        this.shape = shape;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof ShapeElement)) return false;

        ShapeElement other = (ShapeElement) obj;

        return shape.equals(other.shape);
    }

    @Override
    public final ElementNode create() {

        ShapeNode node = new ShapeNode();

        node.shape = shape;

        return node;
    }

    @Override
    public final void update(ElementNode node) {

        ShapeNode shapeNode = (ShapeNode) node;

        // update only replaces the shape; it makes no invalidation call.
        shapeNode.shape = shape;
    }

    @Override
    public final int hashCode() {

        int result = shape.hashCode();

        result = 31 * result;

        // Boolean.hashCode(false) is 1237, so the hash is shape.hashCode() * 31 + 1237.
        result += Boolean.hashCode(false);

        return result;
    }
}
