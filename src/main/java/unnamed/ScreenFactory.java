/*
 * Zero-argument action bound to a screen scope, a mutable state and the app model. Variant 0 runs
 * the account screen's action and any other variant runs the locked screen's action. Both receive
 * the same three values, and the action returns their result.
 */
package unnamed;

import com.prinonex.model.AppModel;
import com.prinonex.ui.screens.AccountKt;
import com.prinonex.ui.screens.LockedKt;

public final class ScreenFactory implements Invokable {
    // One class stands in for two lambdas; variant selects which body runs.
    public final byte variant;
    public final ScreenScope navigator;
    public final MutableState state;
    public final AppModel model;

    public ScreenFactory(ScreenScope navigator, MutableState state, AppModel model, byte variant) {
        this.variant = variant;
        this.navigator = navigator;
        this.state = state;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return AccountKt.onAccountAction(this.navigator, this.state, this.model);
            default:
                return LockedKt.onLockedAction(this.navigator, this.state, this.model);
        }
    }
}
