/*
 * Adapts two account-screen composables to one three-argument ContentLambda2. The constructor that
 * runs sets kind, and invoke uses kind to pick the target. invoke casts its arguments and forwards
 * them together with the stored model and colors.
 */
package unnamed;

import com.prinonex.model.AppModel;
import com.prinonex.ui.screens.AccountKt;
import com.prinonex.ui.theme.PrinonexColors;

public final class AccountLambda implements ContentLambda2 {

    public final byte kind;
    public final AppModel model;
    public final PrinonexColors colors;

    public AccountLambda(final AppModel m, final PrinonexColors data4) {
        this.kind = 0;
        this.model = m;
        this.colors = data4;
    }

    /**
     * Passing colors first is what selects kind 1; both constructors fill the same two fields.
     */
    public AccountLambda(PrinonexColors data3, AppModel data4) {
        this.kind = 1;
        this.colors = data3;
        this.model = data4;
    }

    /**
     * For kind 0, data1 is a ScreenEntry passed to accountEntry; for any other kind it is a
     * ColumnScope passed to accountColumn. In both cases data2 is the Composer and data3 the
     * changed Integer.
     */
    @Override
    public final Object invoke(Object data1, Object data2, Object data3) {
        if (this.kind == 0) {
            final ScreenEntry screenEntry = (ScreenEntry)data1;
            Composer composer = (Composer)data2;
            return AccountKt.accountEntry(this.model, this.colors, screenEntry, composer, (Integer)data3);
        }
        {
            ColumnScope scope = (ColumnScope)data1;
            Composer composer2 = (Composer)data2;
            return AccountKt.accountColumn(this.colors, this.model, scope, composer2, (Integer)data3);
        }
    }
}
