/*
 * Holds four prebuilt blocks for the item detail screen's delete confirmation: title, message,
 * confirm label and Cancel label. The static initializer builds each block once by wrapping a cr
 * or ks in an is object with a fixed key, and the getters return those stored objects. Each public
 * entry point forwards to a private body. That body checks bits of changed and asks bi0.Q, then
 * either passes its string to ad2.b or calls T. Only the confirm label pulls a color from the
 * theme object.
 */
package com.prinonex.ui.screens;

import com.prinonex.ui.theme.Prinonex;

import unnamed.ad2;
import unnamed.bi0;
import kotlin.Unit;
import unnamed.cr;
import unnamed.gt1;
import unnamed.hh0;
import unnamed.ih0;
import unnamed.is;
import unnamed.ks;
import unnamed.pt;

public final class ComposableSingletons$ItemDetailKt {
    public static final ComposableSingletons$ItemDetailKt INSTANCE = new ComposableSingletons$ItemDetailKt();
    private static ih0 lambda$192277979;
    private static ih0 lambda$2089774745;
    private static hh0 lambda$1377858548;
    private static hh0 lambda$179123283;

    static {
        // Here ks takes bytes 14 and 15 and cr takes 10 and 11; each key matches its field name,
        // so 192277979 goes to lambda$192277979.
        ks deleteConfirmBlock = new ks((byte) 14);
        lambda$192277979 = new is(192277979, false, deleteConfirmBlock);
        ks deleteCancelBlock = new ks((byte) 15);
        lambda$2089774745 = new is(2089774745, false, deleteCancelBlock);
        cr deleteTitleBlock = new cr((byte) 10);
        lambda$1377858548 = new is(1377858548, false, deleteTitleBlock);
        cr deleteMessageBlock = new cr((byte) 11);
        lambda$179123283 = new is(179123283, false, deleteMessageBlock);
    }

    // Entry points called by the lambda classes cr and ks.
    public static Unit deleteTitle(pt composer, int changed) {
        return lambda_1377858548$lambda$0(composer, changed);
    }

    public static Unit deleteConfirmLabel(gt1 scope, pt composer, int changed) {
        return lambda_192277979$lambda$0(scope, composer, changed);
    }

    public static Unit deleteMessage(pt composer, int changed) {
        return lambda_179123283$lambda$0(composer, changed);
    }

    public static Unit deleteCancelLabel(gt1 scope, pt composer, int changed) {
        return lambda_2089774745$lambda$0(scope, composer, changed);
    }

    private static final Unit lambda_1377858548$lambda$0(pt composer, int changed) {
        // Unscoped title and message bodies use mask 3, so changed 2 gives shouldRun false, while
        // 0, 1 or 3 give true.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        bi0 impl = (bi0) composer;
        // Draws the text unless the composer lets this group be skipped.
        if (impl.Q(forceFlag, shouldRun)) {
            ad2.b("Delete this item for good?", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
        } else {
            impl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda_179123283$lambda$0(pt composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        bi0 impl = (bi0) composer;
        if (impl.Q(forceFlag, shouldRun)) {
            ad2.b("It's deleted on every device, and can't be brought back.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
        } else {
            impl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda_192277979$lambda$0(gt1 scope, pt composer, int changed) {
        // Under mask 0x11, changed 16 gives 16 and shouldRun false, while changed 17 gives 17 and
        // true.
        boolean shouldRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        bi0 impl = (bi0) composer;
        if (impl.Q(forceFlag, shouldRun)) {
            // The color is read through getColors(impl, 6).getDanger_0d7_KjU() each time this
            // branch runs; the last argument is 262138, 4 less than the 262142 that the plain-text
            // calls pass.
            ad2.b("Delete for good", null, Prinonex.INSTANCE.getColors(impl, 6).getDanger_0d7_KjU(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262138);
        } else {
            impl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda_2089774745$lambda$0(gt1 scope, pt composer, int changed) {
        boolean shouldRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        bi0 impl = (bi0) composer;
        if (impl.Q(forceFlag, shouldRun)) {
            ad2.b("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
        } else {
            impl.T();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the stored block, so callers share a single instance for each key.
     */
    public final hh0 getLambda$1377858548$app() {
        return lambda$1377858548;
    }

    public final hh0 getLambda$179123283$app() {
        return lambda$179123283;
    }

    public final ih0 getLambda$192277979$app() {
        return lambda$192277979;
    }

    public final ih0 getLambda$2089774745$app() {
        return lambda$2089774745;
    }
}
