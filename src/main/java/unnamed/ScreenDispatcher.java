/*
 * Renders the summary composable for one of four screens from a stored VaultSummary, picked by
 * mode byte: 0 is account, 1 item detail, 2 item editor, and any other value items.
 */
package unnamed;

import com.prinonex.core.VaultSummary;
import com.prinonex.ui.screens.AccountKt;
import com.prinonex.ui.screens.ItemDetailKt;
import com.prinonex.ui.screens.ItemEditorKt;
import com.prinonex.ui.screens.ItemsKt;

public final class ScreenDispatcher implements Function2Lambda {
    public final byte mode;
    public final VaultSummary summary;

    public ScreenDispatcher(VaultSummary summary, byte mode) {
        this.mode = mode;
        this.summary = summary;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // The second argument must be a boxed Integer change mask; composer and mask pass straight
        // through to whichever summary call is chosen.
        ComposeContext composer = (ComposeContext) a;
        int changed = (Integer) b;
        byte mode = this.mode;
        VaultSummary summary = this.summary;

        switch (mode) {
            case 0:
                return AccountKt.accountSummary(summary, composer, changed);
            case 1:
                return ItemDetailKt.itemDetailSummary(summary, composer, changed);
            case 2:
                return ItemEditorKt.itemEditorSummary(summary, composer, changed);
            default:
                return ItemsKt.itemsSummary(summary, composer, changed);
        }
    }
}
