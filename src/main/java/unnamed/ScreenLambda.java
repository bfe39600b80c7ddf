/*
 * Stores the state of a screen and renders it later through one of three content functions, chosen
 * by kind. The ten-argument constructor takes kind from its caller and stores a StateHolder in
 * onApply. That form serves kind 0 (otherWaysContent) and kind 1 (welcomeContent). The
 * nine-argument constructor fixes kind 2 and stores a ScreenCallback for welcomeCallbackContent.
 * invoke passes every stored field, plus the scope, render context and flags it is given, to the
 * chosen function.
 */
package unnamed;

import com.prinonex.model.AppModel;
import com.prinonex.ui.screens.OtherWaysKt;
import com.prinonex.ui.screens.WelcomeKt;

public final class ScreenLambda implements ContentFunction {
    // Selects which screen content invoke renders
    public final byte kind;
    public final boolean enabled;
    public final ThemeState theme;
    public final AppModel model;
    public final StateHolder query;
    public final StateHolder local;
    public final StateHolder inv;
    public final StateHolder it;
    public final StateHolder message;
    // A StateHolder for kinds 0 and 1, a ScreenCallback for kind 2
    public final Object onApply;

    /**
     * The caller must pass kind 0 or 1. Any other value falls to the default branch, which casts
     * the stored StateHolder to ScreenCallback.
     */
    public ScreenLambda(boolean enabled, ThemeState theme, AppModel model, StateHolder query, StateHolder local, StateHolder inv, StateHolder it, StateHolder message, StateHolder onApply, byte kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.theme = theme;
        this.model = model;
        this.query = query;
        this.local = local;
        this.inv = inv;
        this.it = it;
        this.message = message;
        this.onApply = onApply;
    }

    /**
     * Fixes kind 2, so that onApply always holds the ScreenCallback the default branch expects.
     */
    public ScreenLambda(boolean enabled, ThemeState theme, AppModel model, StateHolder query, ScreenCallback onApply, StateHolder local, StateHolder inv, StateHolder it, StateHolder message) {
        this.kind = (byte) 2;
        this.enabled = enabled;
        this.theme = theme;
        this.model = model;
        this.query = query;
        this.onApply = onApply;
        this.local = local;
        this.inv = inv;
        this.it = it;
        this.message = message;
    }

    @Override
    public final Object invoke(Object scopeArg, Object contextArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                {
                    StateHolder onApply = (StateHolder) this.onApply;
                    ContentScope scope = (ContentScope) scopeArg;
                    RenderContext renderContext = (RenderContext) contextArg;
                    // flagsArg must be a non-null Integer, or unboxing throws.
                    int flags = (Integer) flagsArg;
                    return OtherWaysKt.otherWaysContent(enabled, theme, model, query, local, inv, it, message, onApply, scope, renderContext, flags);
                }
            case 1:
                {
                    StateHolder onApply = (StateHolder) this.onApply;
                    ContentScope scope = (ContentScope) scopeArg;
                    RenderContext renderContext = (RenderContext) contextArg;
                    int flags = (Integer) flagsArg;
                    // Takes the same arguments in the same order as the kind 0 branch, and differs
                    // only in which screen function it calls.
                    return WelcomeKt.welcomeContent(enabled, theme, model, query, local, inv, it, message, onApply, scope, renderContext, flags);
                }
            // Reached for kind 2 and for any value outside 0 and 1.
            default:
                {
                    ScreenCallback onApply = (ScreenCallback) this.onApply;
                    ContentScope scope = (ContentScope) scopeArg;
                    RenderContext renderContext = (RenderContext) contextArg;
                    int flags = (Integer) flagsArg;
                    // The callback goes right after query, not last as in the two StateHolder
                    // branches.
                    return WelcomeKt.welcomeCallbackContent(enabled, theme, model, query, onApply, local, inv, it, message, scope, renderContext, flags);
                }
        }
    }
}
