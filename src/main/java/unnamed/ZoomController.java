/*
 * Node driving a scale animation and a colour animation while watching an InteractionSource. The
 * constructor builds the scale animation and attaches a HandlerNode built around this node.
 * onAttached starts a ZoomTask and builds the colour animation once, startAnimations launches two
 * more ZoomTask kinds, and collectItems feeds the source's interactions into a collector.
 */
package unnamed;

import java.util.ArrayList;

public final class ZoomController extends DelegatingNode implements LocalConsumerNode {
    public boolean expanded;
    public float maxScale;
    public float minScale;
    public ChangeHandler onChange;
    public boolean refreshing;
    public Job launchedJob;
    public InteractionSource source;
    public final HandlerNode delegate;
    public final AnimatedValue scaleAnimation;
    public ToggleColors zoomOverride;
    public AnimatedValue sizeAnimation;

    public ZoomController(boolean expanded, InteractionSource source, ToggleColors zoomOverride, ChangeHandler onChange) {
        this.expanded = expanded;
        this.source = source;
        this.maxScale = 2.0f;
        this.minScale = 1.0f;
        this.zoomOverride = zoomOverride;
        this.onChange = onChange;
        // refreshing still holds its default false here, so the scale always starts at 1.0f.
        float f = (!this.refreshing || !this.expanded) ? 1.0f : 2.0f;
        AnimFloat initialScale = new AnimFloat(f);
        ValueConverter converter = Converters.floatConverter;
        this.scaleAnimation = new AnimatedValue(initialScale, converter, null, 12);
        NodeLambda click = new NodeLambda(this, (byte) 1);
        HandlerNode handlerNode = new HandlerNode(new HandlerState(), click);
        attachDelegate(handlerNode);
        this.delegate = handlerNode;
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onAttached() {
        // Only this job is kept; the two jobs from startAnimations are not stored.
        this.launchedJob = Intrinsics.launch(getCoroutineScope(), null, new ZoomTask(this, null, (byte) 2), 3);
        // The null check builds the colour animation on the first attach only. An explicit
        // zoomOverride takes precedence over colours built from the theme's ColorScheme and
        // ThemeTokens.
        if (this.sizeAnimation == null) {
            ToggleColors colors = this.zoomOverride;
            if (colors == null) {
                ColorScheme colorScheme = (ColorScheme) ComposeBox.currentValueOf(this, ColorSchemeLocals.scheme);
                ThemeTokens tokens = (ThemeTokens) ComposeBox.currentValueOf(this, ThemeTokenLocals.tokens);
                colors = SwitchPolicy.buildColors(colorScheme, tokens);
            }
            long c = colors.color(this.expanded, false, this.refreshing);
            ColorSpace space = ColorDefaults.colorSpaceOf(c);
            VectorConversions toVector = VectorConversions.colorToVector;
            // The converter maps the colour to a vector and back within the colour space of its
            // starting value.
            this.sizeAnimation = new AnimatedValue(new ColorDefaults(c), new ValueConverter(toVector, new VectorBackConversion(space, (byte) 2)), null, 12);
        }
    }

    public final void startAnimations() {
        Intrinsics.launch(getCoroutineScope(), null, new ZoomTask(this, null, (byte) 0), 3);
        Intrinsics.launch(getCoroutineScope(), null, new ZoomTask(this, null, (byte) 1), 3);
    }

    public final Object collectItems(SuspendFrame frame) {
        // refreshing is cleared before collecting; a suspension marker is passed straight back,
        // and Unit is returned once collection finishes.
        this.refreshing = false;
        Object result = this.source.interactions().collect(new InteractionCollector(new ArrayList(), false, this, (byte) 3), frame);
        if (result == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
