/*
 * Zero-argument callback that carries an int and a one-argument function, where the order of the
 * constructor arguments fixes the case. Built as (function, int), it calls the function on the int
 * and returns Unit. Built as (int, function), it returns whatever onIndexAction yields for the
 * pair.
 */
package unnamed;

import com.prinonex.ui.screens.ItemEditorKt;

public final class IntArgThunk implements Invokable {
    // One class stands in for two lambdas; caseId selects which body runs.
    public final byte caseId;
    public final int argument;
    public final Function1 action;

    public IntArgThunk(int argument, Function1 action) {
        this.caseId = 1;
        this.argument = argument;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
            case 0:
                {
                    this.action.invoke(this.argument);
                    return Unit.INSTANCE;
                }
            default:
                return ItemEditorKt.onIndexAction(this.argument, this.action);
        }
    }

    public IntArgThunk(Function1 action, int argument) {
        this.caseId = 0;
        this.action = action;
        this.argument = argument;
    }
}
