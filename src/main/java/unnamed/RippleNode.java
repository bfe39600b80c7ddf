/*
 * Draws a translucent overlay over its content based on the pressed, focused and hovered flags,
 * and starts an InteractionJob in its coroutine scope when attached.
 */
package unnamed;

public final class RippleNode extends UiNode implements DrawingNode {
    public final InteractionHolder owner;
    public boolean pressed;
    public boolean focused;
    public boolean hovered;

    public RippleNode(InteractionHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onAttach() {
        CommonKt.launch(coroutineScope(), null, new InteractionJob(this, null, (byte) 1), 3);
    }

    @Override
    public final void draw(DrawingScope drawScope) {
        // Content is drawn first so the overlay lands on top. Pressed wins with 0.3 alpha, focus
        // or hover otherwise gives 0.1, and with no flag set nothing extra is drawn.
        drawScope.drawContent();
        CanvasContext drawContext = drawScope.context;

        if (this.pressed) {
            CanvasContext.drawRect(drawScope, ColorDefaults.withAlpha(ColorDefaults.OVERLAY, 0.3f), 0L, drawContext.size(), 122);
        } else if (this.focused || this.hovered) {
            CanvasContext.drawRect(drawScope, ColorDefaults.withAlpha(ColorDefaults.OVERLAY, 0.1f), 0L, drawContext.size(), 122);
        }
    }
}
