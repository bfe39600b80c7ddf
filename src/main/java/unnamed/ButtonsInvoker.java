package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.prinonex.ui.components.ButtonsKt;

import kotlin.jvm.functions.Function2;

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
     * kind 0 renders the secondary button and any other value the primary one. changed must be a
     * non-null Integer because it is unboxed.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                Composer currentComposer = (Composer) composer;
                int changedValue = (Integer) changed;
                return ButtonsKt.secondaryButtonRestart(label, style, state, enabled, flags, defaults, currentComposer, changedValue);
            }
            default: {
                Composer currentComposer = (Composer) composer;
                int changedValue = (Integer) changed;
                return ButtonsKt.primaryButtonRestart(label, style, state, enabled, flags, defaults, currentComposer, changedValue);
            }
        }
    }

}
