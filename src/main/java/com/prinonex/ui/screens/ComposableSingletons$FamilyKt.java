/*
 * Holds four prebuilt blocks for the family screen: message texts for removing a member and for
 * leaving the family, plus Keep and Cancel labels. Each block is wrapped in an is object with a
 * fixed key once, in the static initializer, and the getters return those stored objects. A public
 * entry point forwards to a private body. That body checks bits of changed and asks bi0.Q, then
 * either passes the fixed text to ad2.b or calls T.
 */
package com.prinonex.ui.screens;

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

public final class ComposableSingletons$FamilyKt {
    public static final ComposableSingletons$FamilyKt INSTANCE = new ComposableSingletons$FamilyKt();
    /**
     * Keys follow the field names, with a leading underscore for a minus sign: _lambda$_110629732
     * is built with -110629732, and lambda$699144569 with 699144569.
     */
    private static hh0 _lambda$_110629732;
    private static ih0 lambda$699144569;
    private static ih0 lambda$780906263;
    private static hh0 _lambda$_310391087;

    static {
        // Here cr takes bytes 8 and 9 and ks takes 12 and 13; no other cr or ks in these screens
        // uses these values.
        cr removeMemberMessageBlock = new cr((byte) 8);
        _lambda$_110629732 = new is(-110629732, false, removeMemberMessageBlock);
        ks keepBlock = new ks((byte) 12);
        lambda$699144569 = new is(699144569, false, keepBlock);
        ks cancelBlock = new ks((byte) 13);
        lambda$780906263 = new is(780906263, false, cancelBlock);
        cr leaveFamilyMessageBlock = new cr((byte) 9);
        _lambda$_310391087 = new is(-310391087, false, leaveFamilyMessageBlock);
    }

    // Entry points called by the lambda classes cr and ks.
    public static Unit leaveFamilyMessage(pt composer, int changed) {
        return lambda__310391087$lambda$0(composer, changed);
    }

    public static Unit keepLabel(gt1 scope, pt composer, int changed) {
        return lambda_699144569$lambda$0(scope, composer, changed);
    }

    public static Unit cancelLabel(gt1 scope, pt composer, int changed) {
        return lambda_780906263$lambda$0(scope, composer, changed);
    }

    public static Unit removeMemberMessage(pt composer, int changed) {
        return lambda__110629732$lambda$0(composer, changed);
    }

    private static final Unit lambda_699144569$lambda$0(gt1 scope, pt composer, int changed) {
        // Bits 0 and 4 decide shouldRun: changed 16 masks to 16 and gives false, while any changed
        // with bit 0 set gives true.
        boolean shouldRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        bi0 impl = (bi0) composer;
        // Draws the text unless the composer lets this group be skipped.
        if (impl.Q(forceFlag, shouldRun)) {
            ad2.b("Keep", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
        } else {
            // Reached only when Q returns false, so ad2.b is skipped on this pass.
            impl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda_780906263$lambda$0(gt1 scope, pt composer, int changed) {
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

    private static final Unit lambda__110629732$lambda$0(pt composer, int changed) {
        // Message bodies use mask 3 instead: changed 2 gives false, changed 6 masks to 2 and is
        // also false, and changed 3 gives true.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        bi0 impl = (bi0) composer;
        if (impl.Q(forceFlag, shouldRun)) {
            ad2.b("The Family vault gets a new key, so nothing added from now on reaches them.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
        } else {
            impl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__310391087$lambda$0(pt composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        bi0 impl = (bi0) composer;
        if (impl.Q(forceFlag, shouldRun)) {
            ad2.b("The Family vault goes from your devices.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
        } else {
            impl.T();
        }
        return Unit.INSTANCE;
    }

    public final hh0 getLambda$_110629732$app() {
        return _lambda$_110629732;
    }

    public final hh0 getLambda$_310391087$app() {
        return _lambda$_310391087;
    }

    public final ih0 getLambda$699144569$app() {
        return lambda$699144569;
    }

    public final ih0 getLambda$780906263$app() {
        return lambda$780906263;
    }
}
