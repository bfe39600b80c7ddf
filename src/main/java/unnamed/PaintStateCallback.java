/*
 * Captures the arguments of a range control and, when invoked with a compose context and an
 * Integer, passes them to RangeControls.control together with change flags computed from a fixed
 * constant.
 */
package unnamed;

public final class PaintStateCallback implements Function2 {

    public final float value;
    public final Function1 onValueChange;
    public final Decorations decorations;
    public final boolean enabled;
    public final ValueRange range;
    public final byte steps;
    public final ControlPalette palette;
    public final InteractionTracker interactions;

    /**
     * changed is not stored. steps is narrowed to a byte, so values above 127 wrap; for example,
     * 200 becomes -56.
     */
    public PaintStateCallback(float value, Function1 onValueChange, Decorations decorations, boolean enabled, ValueRange range, int steps, ControlPalette palette, InteractionTracker interactions, int changed) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.decorations = decorations;
        this.enabled = enabled;
        this.range = range;
        this.steps = (byte) steps;
        this.palette = palette;
        this.interactions = interactions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        int flags = ChangeFlags.update(196609);
        RangeControls.control(this.value, this.onValueChange, this.decorations, this.enabled, this.range, this.steps, this.palette, this.interactions, (ComposeContext) obj, flags);
        return Unit.INSTANCE;
    }
}
