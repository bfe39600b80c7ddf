/*
 * Wraps a BaseInsets and passes through only the sides whose bits are set in sides, returning 0
 * for the rest. Top and bottom use the fixed bits 16 and 32. Left and right choose their bit by
 * layout direction, so one mask can keep a side in left-to-right layout and drop it in
 * right-to-left.
 */
package unnamed;

public final class InsetsSidesFilter implements InsetsSource {
    public final BaseInsets delegate;
    public final int sides;

    public InsetsSidesFilter(BaseInsets delegate, int sides) {
        this.delegate = delegate;
        this.sides = sides;
    }

    @Override
    public final int bottom(DisplayDensity density) {
        return (this.sides & 32) != 0 ? this.delegate.bottom(density) : 0;
    }

    @Override
    public final int top(DisplayDensity density) {
        return (this.sides & 16) != 0 ? this.delegate.top(density) : 0;
    }

    @Override
    public final int left(DisplayDensity density, Direction layoutDirection) {
        // Example: sides 4 keeps the left inset under Ltr, but under any other direction bit 1 is
        // tested instead and the result is 0.
        int sideMask = layoutDirection == Direction.Ltr ? 4 : 1;
        return (sideMask & this.sides) != 0 ? this.delegate.left(density, layoutDirection) : 0;
    }

    @Override
    public final int right(DisplayDensity density, Direction layoutDirection) {
        int sideMask = layoutDirection == Direction.Ltr ? 8 : 2;
        return (sideMask & this.sides) != 0 ? this.delegate.right(density, layoutDirection) : 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InsetsSidesFilter) {
                InsetsSidesFilter that = (InsetsSidesFilter) other;
                // Equality covers both the delegate and the mask, the same two fields that
                // hashCode combines.
                return this.delegate.equals(that.delegate) && this.sides == that.sides;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.sides) + (this.delegate.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int appliedSides = this.sides;

        // Each set side is appended by name in a fixed order, so a mask holding top and bottom
        // prints Top before Bottom inside WindowInsetsSides(...).
        if ((appliedSides & LayoutValues.START) == LayoutValues.START) {
            LayoutValues.appendSide(sb, "Start");
        }
        if ((appliedSides & LayoutValues.LEFT) == LayoutValues.LEFT) {
            LayoutValues.appendSide(sb, "Left");
        }
        if ((appliedSides & 16) == 16) {
            LayoutValues.appendSide(sb, "Top");
        }
        if ((appliedSides & LayoutValues.END) == LayoutValues.END) {
            LayoutValues.appendSide(sb, "End");
        }
        if ((appliedSides & LayoutValues.RIGHT) == LayoutValues.RIGHT) {
            LayoutValues.appendSide(sb, "Right");
        }
        if ((appliedSides & 32) == 32) {
            LayoutValues.appendSide(sb, "Bottom");
        }

        String sidesStr = StringBuilderUtil.concat3("WindowInsetsSides(", sb.toString(), ")");
        return "(" + this.delegate + " only " + sidesStr + ")";
    }
}
