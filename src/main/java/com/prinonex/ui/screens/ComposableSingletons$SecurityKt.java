/*
 * Builds one reusable content block that shows "Change password". It is built once in the static
 * initializer and always returned by the same getter. The block's content calls the public
 * changePasswordContent, which passes a ScreenEntry, the composer and the flags through to the
 * private implementation. That implementation draws the text or skips its group.
 */
package com.prinonex.ui.screens;

import unnamed.ComposableBlock;
import unnamed.ComposerImpl;
import unnamed.ContentLambda2;
import unnamed.RouteContent;
import unnamed.ScreenEntry;
import unnamed.TextKt;
import unnamed.UnitResult;
import unnamed.Composer;

public final class ComposableSingletons$SecurityKt {

    public static final ComposableSingletons$SecurityKt INSTANCE = new ComposableSingletons$SecurityKt();
    private static ContentLambda2 changePasswordLambda;

    static {
        RouteContent changePasswordContent = new RouteContent((byte) 26);
        changePasswordLambda = new ComposableBlock(835239529, false, changePasswordContent);
    }

    public static UnitResult changePasswordContent(ScreenEntry screenEntry, Composer composer, int changed) {
        return changePasswordContentImpl(screenEntry, composer, changed);
    }

    private static final UnitResult changePasswordContentImpl(ScreenEntry changePasswordRoute, Composer composer, int changed) {
        // This check masks with 0x11 rather than 3. For example, changed = 16 gives 16 & 17 = 16,
        // so mayChange is false. changed = 17 gives 17 and mayChange true, with forced 1. changed
        // = 0 gives 0, which is not 16, so mayChange is true.
        boolean mayChange = (changed & 0x11) != 16;
        int forced = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forced, mayChange)) {
            TextKt.Text("Change password", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    public final ContentLambda2 getLambda$835239529$app() {
        return changePasswordLambda;
    }
}
