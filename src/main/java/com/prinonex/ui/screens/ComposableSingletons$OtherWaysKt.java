/*
 * Builds one reusable content block that shows the line "A new device asks to be let in". The
 * block is created once in the static initializer and returned by the getter, so every caller gets
 * the same object. The public newDeviceContent entry point forwards to the private implementation,
 * which either emits the text or skips its group, depending on the change flags.
 */
package com.prinonex.ui.screens;

import unnamed.ComposableBlock;
import unnamed.ComposerImpl;
import unnamed.Function2;
import unnamed.RustPanicTag;
import unnamed.TextKt;
import unnamed.UnitResult;
import unnamed.Composer;

public final class ComposableSingletons$OtherWaysKt {

    public static final ComposableSingletons$OtherWaysKt INSTANCE = new ComposableSingletons$OtherWaysKt();
    private static Function2 newDeviceContentLambda;

    static {
        RustPanicTag newDeviceContent = new RustPanicTag((byte) 7);
        newDeviceContentLambda = new ComposableBlock(-1983160783, false, newDeviceContent);
    }

    public static UnitResult newDeviceContent(Composer composer, int changed) {
        return newDeviceContentImpl(composer, changed);
    }

    private static final UnitResult newDeviceContentImpl(Composer composer, int changed) {
        // For example, changed = 2 gives 2 & 3 = 2, so mayChange is false and forced is 0. changed
        // = 3 gives mayChange true and forced 1. Both values go to shouldExecute, which picks
        // between drawing and skipToGroupEnd.
        boolean mayChange = (changed & 3) != 2;
        int forced = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forced, mayChange)) {
            TextKt.Text("A new device asks to be let in", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    public final Function2 getLambda$_1983160783$app() {
        return newDeviceContentLambda;
    }
}
