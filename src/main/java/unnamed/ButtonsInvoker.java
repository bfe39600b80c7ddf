package unnamed;

import com.prinonex.ui.components.ButtonsKt;

// Composable lambda that re-invokes one of two button composables with the captured arguments.
public final class ButtonsInvoker implements Function2 {
    public final String label;
    public final Content style;
    public final Modifier state;
    public final boolean enabled;
    public final int flags;
    public final int defaults;
    public final byte kind;

    public ButtonsInvoker(String label, Content style, Modifier state, boolean enabled, int flags, int defaults, byte kind) {
        this.kind = kind;
        this.label = label;
        this.style = style;
        this.state = state;
        this.enabled = enabled;
        this.flags = flags;
        this.defaults = defaults;
    }

    /**
     * kind 0 renders the primary button and any other value the secondary one. changed must be a
     * non-null Integer because it is unboxed.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                Composer currentComposer = (Composer) composer;
                int changedValue = (Integer) changed;
                return ButtonsKt.renderPrimary(label, style, state, enabled, flags, defaults, currentComposer, changedValue);
            }
            default: {
                Composer currentComposer = (Composer) composer;
                int changedValue = (Integer) changed;
                return ButtonsKt.renderSecondary(label, style, state, enabled, flags, defaults, currentComposer, changedValue);
            }
        }
    }

}
