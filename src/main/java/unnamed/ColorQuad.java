/*
 * Immutable holder of four long corner values that supports copying with selective replacement,
 * value equality and hashing.
 */
package unnamed;

public final class ColorQuad {
    public final long topLeft;
    public final long topRight;
    public final long bottomRight;
    public final long bottomLeft;

    public ColorQuad(long topLeft, long topRight, long bottomRight, long bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    // 16 marks an unspecified value that keeps the current one
    public final ColorQuad copy(long j, long j2, long j3, long j4) {
        // Each argument is checked on its own. For example, copy(16, x, 16, 16) replaces only the
        // top-right value.
        if (j == 16) {
            j = this.topLeft;
        }
        if (j2 == 16) {
            j2 = this.topRight;
        }
        if (j3 == 16) {
            j3 = this.bottomRight;
        }
        if (j4 == 16) {
            j4 = this.bottomLeft;
        }
        return new ColorQuad(j, j2, j3, j4);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ColorQuad)) {
            return false;
        }
        ColorQuad colorQuad = (ColorQuad) obj;
        long otherTopLeft = colorQuad.topLeft;
        int colorSpace = fq.h;
        // Corners are compared pairwise with th2.a rather than ==, in the same corner order that
        // hashCode folds them.
        return th2.a(this.topLeft, otherTopLeft) && th2.a(this.topRight, colorQuad.topRight) && th2.a(this.bottomRight, colorQuad.bottomRight) && th2.a(this.bottomLeft, colorQuad.bottomLeft);
    }

    @Override
    public final int hashCode() {
        int colorSpace = fq.h;
        // Starts from topLeft's hash times 31, folds in topRight and then bottomRight through e5.c
        // with factor 31, and adds bottomLeft's hash last.
        return Long.hashCode(this.bottomLeft) + e5.c(this.bottomRight, e5.c(this.topRight, Long.hashCode(this.topLeft) * 31, 31), 31);
    }
}
