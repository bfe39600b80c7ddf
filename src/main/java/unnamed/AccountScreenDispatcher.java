/*
 * Routes a three-argument composable call to one of three account screen functions, chosen by a
 * stored mode byte. Each call passes along the captured models, state references, scope and
 * toasts, plus the call's own scope, composer and change flags. The slot fields extraA and extraB
 * hold different types per mode, so the constructor used decides which casts in invoke succeed.
 */
package unnamed;

import com.prinonex.model.AppModel;
import com.prinonex.model.VaultModel;
import com.prinonex.ui.components.Toasts;
import com.prinonex.ui.screens.AccountKt;
import com.prinonex.ui.screens.VaultNavigator;
import com.prinonex.ui.theme.PrinonexColors;

public final class AccountScreenDispatcher implements ContentLambda2 {
    public final byte mode;
    public final AppModel model;
    public final StateRef firstState;
    public final Object extraA;  // PrinonexColors, or a StateRef in mode 2
    public final VaultModel vaultModel;
    public final TaskScope scope;
    public final Toasts toasts;
    public final Object extraB;  // VaultNavigator, or a StateRef in mode 2
    public final StateRef thirdState;

    /**
     * Meant for modes 0 and 1, where invoke casts extraA back to PrinonexColors and extraB to
     * VaultNavigator.
     */
    public AccountScreenDispatcher(AppModel model, StateRef firstState, PrinonexColors colors, VaultModel vaultModel, TaskScope scope, Toasts toasts, VaultNavigator navigator, StateRef thirdState, byte mode) {
        this.mode = mode;
        this.model = model;
        this.firstState = firstState;
        this.extraA = colors;
        this.vaultModel = vaultModel;
        this.scope = scope;
        this.toasts = toasts;
        this.extraB = navigator;
        this.thirdState = thirdState;
    }

    /**
     * Always builds mode 2, so invoke takes its default branch and reads extraA and extraB as the
     * two StateRefs hState and lState.
     */
    public AccountScreenDispatcher(TaskScope scope, VaultModel vaultModel, AppModel model, StateRef firstState, Toasts toasts, StateRef thirdState, StateRef hState, StateRef lState) {
        this.mode = (byte)2;
        this.scope = scope;
        this.vaultModel = vaultModel;
        this.model = model;
        this.firstState = firstState;
        this.toasts = toasts;
        this.thirdState = thirdState;
        this.extraA = hState;
        this.extraB = lState;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        byte mode = this.mode;
        Object extraB = this.extraB;
        Object extraA = this.extraA;

        switch (mode) {
            case 0: {
                PrinonexColors colors = (PrinonexColors) extraA;
                VaultNavigator navigator = (VaultNavigator) extraB;
                // In mode 0 the first argument must be a ContentScope and c must be a boxed
                // Integer, or these casts throw ClassCastException.
                ContentScope contentScope = (ContentScope) a;
                ComposeContext composer = (ComposeContext) b;
                int changed = (Integer) c;
                return AccountKt.accountRow(this.model, this.firstState, colors, this.vaultModel, this.scope, this.toasts, navigator, this.thirdState, contentScope, composer, changed);
            }
            case 1: {
                PrinonexColors colors = (PrinonexColors) extraA;
                VaultNavigator navigator = (VaultNavigator) extraB;
                // Mode 1 expects a SectionScope in place of the ContentScope and builds a section
                // rather than a row.
                SectionScope sectionScope = (SectionScope) a;
                ComposeContext composer = (ComposeContext) b;
                int changed = (Integer) c;
                return AccountKt.accountSection(this.model, this.firstState, colors, this.vaultModel, this.scope, this.toasts, navigator, this.thirdState, sectionScope, composer, changed);
            }
            // Every mode other than 0 or 1 lands here, and accountActions takes its arguments in a
            // different order from the other two calls, starting with scope.
            default: {
                StateRef hState = (StateRef) extraA;
                StateRef lState = (StateRef) extraB;
                SectionScope sectionScope = (SectionScope) a;
                ComposeContext composer = (ComposeContext) b;
                int changed = (Integer) c;
                return AccountKt.accountActions(this.scope, this.vaultModel, this.model, this.firstState, this.toasts, this.thirdState, hState, lState, sectionScope, composer, changed);
            }
        }
    }
}
