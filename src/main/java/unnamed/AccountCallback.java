/*
 * Adapts a fixed set of screen dependencies to the three-argument callback interface ih0,
 * forwarding each call to one of two AccountKt content functions. The mode byte, set only by which
 * constructor is used, picks the target: the (context, …, model) constructor sets 1 and routes to
 * accountDetailsContent, the (model, …, context) constructor sets 0 and routes to
 * accountSectionContent. All five dependencies are captured once and passed unchanged on every
 * call.
 */
package unnamed;

import com.prinonex.model.VaultModel;
import com.prinonex.ui.components.Toasts;
import com.prinonex.ui.screens.AccountKt;
import com.prinonex.ui.theme.PrinonexColors;

public final class AccountCallback implements ih0 {
    public final byte mode;
    public final VaultModel model;
    public final PrinonexColors colors;
    public final kx navigator;
    public final Toasts toasts;
    public final d91 context;

    public AccountCallback(d91 context, PrinonexColors colors, kx navigator, Toasts toasts, VaultModel model) {
        this.mode = 1;
        this.context = context;
        this.colors = colors;
        this.navigator = navigator;
        this.toasts = toasts;
        this.model = model;
    }

    @Override // unnamed.ih0
    public final Object c(Object scopeArg, Object composerArg, Object changedArg) {
        // The three arguments are cast to wq, pt and Integer, so other types throw
        // ClassCastException. Mode 0 goes to the section content, and every other value falls to
        // the details branch.
        switch (this.mode) {
            case 0: {
                wq scope = (wq) scopeArg;
                pt composer = (pt) composerArg;
                int intValue = (Integer) changedArg;
                return AccountKt.accountSectionContent(this.context, this.colors, this.navigator, this.toasts, this.model, scope, composer, intValue);
            }
            default: {
                wq scope = (wq) scopeArg;
                pt composer = (pt) composerArg;
                int intValue = (Integer) changedArg;
                return AccountKt.accountDetailsContent(this.context, this.colors, this.navigator, this.toasts, this.model, scope, composer, intValue);
            }
        }
    }

    /**
     * Takes the same five parameters as the constructor above in reversed order; the parameter
     * order alone tells the two apart and selects mode 0 here.
     */
    public AccountCallback(VaultModel model, PrinonexColors colors, kx navigator, Toasts toasts, d91 context) {
        this.mode = 0;
        this.model = model;
        this.colors = colors;
        this.navigator = navigator;
        this.toasts = toasts;
        this.context = context;
    }
}
