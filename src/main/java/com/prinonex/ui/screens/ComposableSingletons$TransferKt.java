/*
 * Builds one reusable content block that draws ItemDetailKt.RowSpinner instead of text. It is
 * created once in the static initializer and exposed through a getter that always returns that
 * same instance. Its entry point takes a ScreenEntry, the composer and the change flags, and
 * forwards them to the private implementation. That implementation either draws the spinner or
 * skips its group.
 */
package com.prinonex.ui.screens;

import unnamed.ComposableBlock;
import unnamed.ComposerImpl;
import unnamed.ContentLambda2;
import unnamed.RouteContent;
import unnamed.ScreenEntry;
import unnamed.UnitResult;
import unnamed.Composer;

public final class ComposableSingletons$TransferKt {

    public static final ComposableSingletons$TransferKt INSTANCE = new ComposableSingletons$TransferKt();
    private static ContentLambda2 spinnerLambda;

    static {
        RouteContent spinnerContent = new RouteContent((byte) 27);
        spinnerLambda = new ComposableBlock(-45852144, false, spinnerContent);
    }

    public static UnitResult spinnerContent(ScreenEntry screenEntry, Composer composer, int changed) {
        return spinnerContentImpl(screenEntry, composer, changed);
    }

    private static final UnitResult spinnerContentImpl(ScreenEntry spinnerRoute, Composer composer, int changed) {
        // Same 0x11 mask as the other ScreenEntry contents. For example, changed = 16 yields
        // mayChange false, and changed = 17 yields true with forced 1.
        boolean mayChange = (changed & 0x11) != 16;
        int forced = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forced, mayChange)) {
            ItemDetailKt.RowSpinner(composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    public final ContentLambda2 getLambda$_45852144$app() {
        return spinnerLambda;
    }
}
