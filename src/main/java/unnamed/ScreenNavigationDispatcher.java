/*
 * One-argument callback that passes its stored d91 state and a String to one of fifteen screen
 * functions chosen by kind. Kind 0 goes to TransferKt, kinds 1 to 3 go to VaultSharingKt, and
 * kinds 4 and above go to WelcomeKt. Kind 14 and every unlisted value, including negatives, reach
 * WelcomeKt.s.
 */
package unnamed;

import com.prinonex.ui.screens.TransferKt;
import com.prinonex.ui.screens.VaultSharingKt;
import com.prinonex.ui.screens.WelcomeKt;

public final class ScreenNavigationDispatcher implements dh0 {
    public final byte kind;
    public final d91 state;

    public ScreenNavigationDispatcher(d91 state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        d91 state = this.state;
        // The cast happens before the switch, so a non-String argument throws ClassCastException
        // for every kind, while null passes through.
        String text = (String) obj;
        switch (kind) {
            case 0:
                return TransferKt.D(state, text);
            case 1:
                return VaultSharingKt.H(state, text);
            case 2:
                return VaultSharingKt.x0(state, text);
            case 3:
                return VaultSharingKt.c(state, text);
            case 4:
                return WelcomeKt.V(state, text);
            case 5:
                return WelcomeKt.c(state, text);
            case 6:
                return WelcomeKt.P(state, text);
            case 7:
                return WelcomeKt.v(state, text);
            case 8:
                return WelcomeKt.e(state, text);
            case 9:
                return WelcomeKt.L(state, text);
            case 10:
                return WelcomeKt.T(state, text);
            case 11:
                return WelcomeKt.N(state, text);
            case 12:
                return WelcomeKt.H(state, text);
            case 13:
                return WelcomeKt.k(state, text);
            default:
                return WelcomeKt.s(state, text);
        }
    }
}
