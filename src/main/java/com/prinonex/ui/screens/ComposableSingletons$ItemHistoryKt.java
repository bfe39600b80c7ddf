/*
 * Holds four prebuilt static values for restoring an earlier version of an item and returns each
 * through a getter. Four public static methods forward to private bodies. After the same $changed
 * test and Q call used on the files screen, each body passes a label to ad2.b or calls T.
 * restoreItemContentBody takes more steps: it builds a tq measure policy, stores it through i52
 * calls with the localMap, a key hash and the modifier, passes the explanation text with a padded
 * modifier, and ends with q(true).
 */
package com.prinonex.ui.screens;

import unnamed.ad2;
import unnamed.aw0;
import unnamed.bi0;
import unnamed.c4;
import kotlin.Unit;
import unnamed.cr;
import unnamed.g61;
import unnamed.gt1;
import unnamed.hh0;
import unnamed.i52;
import unnamed.ih0;
import unnamed.is;
import unnamed.j61;
import unnamed.k7;
import unnamed.ks;
import unnamed.oj1;
import unnamed.pt;
import unnamed.tq;
import unnamed.vq;
import unnamed.zp;

public final class ComposableSingletons$ItemHistoryKt {
    public static final ComposableSingletons$ItemHistoryKt INSTANCE = new ComposableSingletons$ItemHistoryKt();
    /**
     * The two button holders are ih0 values built from ks, matching the bodies that take a gt1
     * scope; the two text holders are hh0 values built from cr.
     */
    private static ih0 restoreVersionButtonLambda = new is(-371746122, false, new ks((byte) 22));
    private static ih0 cancelButtonLambda = new is(276846648, false, new ks((byte) 23));
    private static hh0 restoreConfirmTextLambda = new is(-739901827, false, new cr((byte) 22));
    private static hh0 restoreItemContentLambda = new is(1731878206, false, new cr((byte) 23));

    public static Unit restoreItemContent(pt $composer, int $changed) {
        return restoreItemContentBody($composer, $changed);
    }

    public static Unit restoreVersionButton(gt1 scope, pt $composer, int $changed) {
        return restoreVersionButtonBody(scope, $composer, $changed);
    }

    public static Unit cancelButton(gt1 scope, pt $composer, int $changed) {
        return cancelButtonBody(scope, $composer, $changed);
    }

    public static Unit restoreConfirmText(pt $composer, int $changed) {
        return restoreConfirmTextBody($composer, $changed);
    }

    private static final Unit restoreItemContentBody(pt $composer, int $changed) {
        // Masks $changed to its low two bits: 2 skips, and 0, 1 or 3 proceed. For example $changed
        // 10 masks to 2 and is not dirty.
        boolean dirty = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        bi0 composerImpl = (bi0) $composer;
        if (composerImpl.Q(forceFlag, dirty)) {
            // Column layout node holding the explanation text
            vq measurePolicy = tq.a(zp.g, c4.s, composerImpl, 0);
            // Long.hashCode folds the long field T into an int as (int)(v ^ (v >>> 32)). For
            // example, v = 0x100000001 gives 1 ^ 1 = 0.
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            oj1 localMap = composerImpl.l();
            g61 modifier = g61.a;
            // k7.x gets the bi0 and the plain g61.a modifier; its j61 result is stored last, after
            // i52.r.
            j61 materializedModifier = k7.x(composerImpl, modifier);
            // c0 is called before the branch on S. When S is true, k receives aw0.T; otherwise l0
            // is called. Either way, the i52 calls below follow.
            composerImpl.c0();
            if (composerImpl.S) {
                composerImpl.k(aw0.T);
            } else {
                composerImpl.l0();
            }
            // Stores measurePolicy, localMap and keyHash under c4.B, c4.A and c4.C. It then calls
            // i52.r and finally stores the modifier under c4.z.
            i52.u(composerImpl, c4.B, measurePolicy);
            i52.u(composerImpl, c4.A, localMap);
            // The int hash is boxed to Integer before it is handed to i52.u like the other stored
            // values.
            Integer keyHash = compositeKeyHash;
            i52.u(composerImpl, c4.C, keyHash);
            i52.r(composerImpl);
            i52.u(composerImpl, c4.z, materializedModifier);
            // Unlike the other ad2.b calls, this one passes a second argument built from modifier
            // by k7.E with 4.0F in its second float slot, and it uses 54 and 262140 in place of 6
            // and 262142.
            ad2.b("The item's name, fields, websites, notes and tags become what they were then. Its files and passkeys stay as they are now.",
                    k7.E(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 54,
                    0, 262140);
            // Runs only in the branch that called c0 and only after the text, so each c0 in this
            // body is followed by one q(true).
            composerImpl.q(true);
        } else {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit cancelButtonBody(gt1 scope, pt $composer, int $changed) {
        // The 0x11 (17) mask keeps bits 0 and 4, so $changed 16 or 20 skips, while 17 or 0
        // proceeds.
        boolean dirty = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        bi0 composerImpl = (bi0) $composer;
        if (composerImpl.Q(forceFlag, dirty)) {
            ad2.b("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit restoreVersionButtonBody(gt1 scope, pt $composer, int $changed) {
        boolean dirty = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        bi0 composerImpl = (bi0) $composer;
        if (composerImpl.Q(forceFlag, dirty)) {
            ad2.b("Restore this version", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit restoreConfirmTextBody(pt $composer, int $changed) {
        boolean dirty = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        bi0 composerImpl = (bi0) $composer;
        if (composerImpl.Q(forceFlag, dirty)) {
            ad2.b("Bring this version back?", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the static field as set in its initialiser, so every call yields the same object.
     */
    public final ih0 getRestoreVersionButtonLambda$app() {
        return restoreVersionButtonLambda;
    }

    public final hh0 getRestoreConfirmTextLambda$app() {
        return restoreConfirmTextLambda;
    }

    public final hh0 getRestoreItemContentLambda$app() {
        return restoreItemContentLambda;
    }

    public final ih0 getCancelButtonLambda$app() {
        return cancelButtonLambda;
    }
}
