/*
 * Holds nine prebuilt blocks for the account screen's dialogs: removing the account from this
 * device, editing the name, and turning on Travel Mode. The static initializer wraps each cr or ks
 * instance in an is object once, at class load, and stores it in a static field. The getters then
 * hand back that same object on every call. When a block runs, its public entry point forwards to
 * a private body. That body tests bits of changed and calls bi0.Q, then either passes a fixed
 * string to ad2.b or calls T. No field is written anywhere except in the static initializer.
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

public final class ComposableSingletons$AccountKt {
    /**
     * Single shared instance; the getters are instance methods but read static fields, so every
     * caller going through INSTANCE gets the same objects.
     */
    public static final ComposableSingletons$AccountKt INSTANCE = new ComposableSingletons$AccountKt();
    /**
     * The number in each field name, with a leading underscore standing for a minus sign, matches
     * the first argument given to is; for example, _lambda$_1841288133 is built with -1841288133.
     */
    private static ih0 _lambda$_1841288133;
    /**
     * Every hh0 field here is built from a cr block, and every ih0 field from a ks block.
     */
    private static hh0 _lambda$_1796533802;
    private static hh0 lambda$1688946037;
    private static ih0 _lambda$_1035964735;
    private static ih0 _lambda$_1919473725;
    private static hh0 lambda$1581313497;
    private static ih0 lambda$1178909610;
    private static ih0 _lambda$_1764672468;
    private static hh0 _lambda$_377288207;

    static {
        // No two cr objects and no two ks objects in these screens are built with the same byte;
        // here cr uses 2 to 5 and ks uses 4 to 8, and the second is argument is false for all nine
        // blocks.
        ks removeAccountCancelBlock = new ks((byte) 4);
        _lambda$_1841288133 = new is(-1841288133, false, removeAccountCancelBlock);
        cr removeAccountTitleBlock = new cr((byte) 2);
        _lambda$_1796533802 = new is(-1796533802, false, removeAccountTitleBlock);
        cr removeAccountMessageBlock = new cr((byte) 3);
        lambda$1688946037 = new is(1688946037, false, removeAccountMessageBlock);
        ks editNameSaveBlock = new ks((byte) 5);
        _lambda$_1035964735 = new is(-1035964735, false, editNameSaveBlock);
        ks editNameCancelBlock = new ks((byte) 6);
        _lambda$_1919473725 = new is(-1919473725, false, editNameCancelBlock);
        cr nameLabelBlock = new cr((byte) 4);
        lambda$1581313497 = new is(1581313497, false, nameLabelBlock);
        ks travelModeConfirmBlock = new ks((byte) 7);
        lambda$1178909610 = new is(1178909610, false, travelModeConfirmBlock);
        ks travelModeCancelBlock = new ks((byte) 8);
        _lambda$_1764672468 = new is(-1764672468, false, travelModeCancelBlock);
        cr travelModeTitleBlock = new cr((byte) 5);
        _lambda$_377288207 = new is(-377288207, false, travelModeTitleBlock);
    }

    // Entry points called by the lambda classes cr and ks.
    public static Unit travelModeTitle(pt composer, int changed) {
        // Unscoped entry points pass composer and changed through unchanged and return whatever
        // the body returns.
        return lambda__377288207$lambda$0(composer, changed);
    }

    /**
     * Scoped entry points take the gt1 scope first and forward it along with composer and changed.
     */
    public static Unit editNameCancelLabel(gt1 scope, pt composer, int changed) {
        return lambda__1919473725$lambda$0(scope, composer, changed);
    }

    public static Unit removeAccountMessage(pt composer, int changed) {
        return lambda_1688946037$lambda$0(composer, changed);
    }

    public static Unit travelModeConfirmLabel(gt1 scope, pt composer, int changed) {
        return lambda_1178909610$lambda$0(scope, composer, changed);
    }

    public static Unit nameLabel(pt composer, int changed) {
        return lambda_1581313497$lambda$0(composer, changed);
    }

    public static Unit removeAccountCancelLabel(gt1 scope, pt composer, int changed) {
        return lambda__1841288133$lambda$0(scope, composer, changed);
    }

    public static Unit editNameSaveLabel(gt1 scope, pt composer, int changed) {
        return lambda__1035964735$lambda$0(scope, composer, changed);
    }

    public static Unit removeAccountTitle(pt composer, int changed) {
        return lambda__1796533802$lambda$0(composer, changed);
    }

    public static Unit travelModeCancelLabel(gt1 scope, pt composer, int changed) {
        return lambda__1764672468$lambda$0(scope, composer, changed);
    }

    private static final Unit lambda_1178909610$lambda$0(gt1 scope, pt composer, int changed) {
        // Scoped bodies test bits 0 and 4 of changed (mask 0x11): changed 16 masks to 16, so
        // shouldRun is false, while 0, 1 or 17 give true.
        boolean shouldRun = (changed & 0x11) != 16;
        // Keeps only bit 0, so forceFlag is 0 or 1; changed 17 gives 1, and changed 16 gives 0.
        int forceFlag = changed & 1;
        // An unchecked cast, so a pt that is not a bi0 throws ClassCastException here.
        bi0 impl = (bi0) composer;
        // Draws the text unless the composer lets this group be skipped.
        if (impl.Q(forceFlag, shouldRun)) {
            // The trailing 6, 0, 262142 are identical in every plain-text call in these screens;
            // only the string differs.
            ad2.b("Turn on Travel Mode", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
        } else {
            // Reached only when Q returns false, so ad2.b is not called at all on that pass.
            impl.T();
        }
        // Every body returns the shared Unit.INSTANCE value whether or not it drew anything.
        return Unit.INSTANCE;
    }

    private static final Unit lambda_1581313497$lambda$0(pt composer, int changed) {
        // Unscoped bodies test bits 0 and 1 instead (mask 3): changed 2 gives shouldRun false,
        // while 0, 1 or 3 give true.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        bi0 impl = (bi0) composer;
        if (impl.Q(forceFlag, shouldRun)) {
            ad2.b("Name", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
        } else {
            impl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda_1688946037$lambda$0(pt composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        bi0 impl = (bi0) composer;
        if (impl.Q(forceFlag, shouldRun)) {
            ad2.b("Changes that haven't synced are lost, and you'll need your Secret Key to log in again. Your account and your other devices stay as they are.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
        } else {
            impl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1035964735$lambda$0(gt1 scope, pt composer, int changed) {
        boolean shouldRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        bi0 impl = (bi0) composer;
        if (impl.Q(forceFlag, shouldRun)) {
            ad2.b("Save", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
        } else {
            impl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1764672468$lambda$0(gt1 scope, pt composer, int changed) {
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

    private static final Unit lambda__1796533802$lambda$0(pt composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        bi0 impl = (bi0) composer;
        if (impl.Q(forceFlag, shouldRun)) {
            ad2.b("Remove this account from this device?", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
        } else {
            impl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1841288133$lambda$0(gt1 scope, pt composer, int changed) {
        boolean shouldRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        bi0 impl = (bi0) composer;
        if (impl.Q(forceFlag, shouldRun)) {
            // This body, the editing Cancel and the Travel Mode Cancel all pass "Cancel", yet they
            // are three separate blocks with keys -1841288133, -1919473725 and -1764672468.
            ad2.b("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
        } else {
            impl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1919473725$lambda$0(gt1 scope, pt composer, int changed) {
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

    private static final Unit lambda__377288207$lambda$0(pt composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        bi0 impl = (bi0) composer;
        if (impl.Q(forceFlag, shouldRun)) {
            ad2.b("Turn on Travel Mode?", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
        } else {
            impl.T();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the object stored by the static initializer, so repeated calls yield the identical
     * instance rather than a new one.
     */
    public final ih0 getLambda$_1035964735$app() {
        return _lambda$_1035964735;
    }

    public final ih0 getLambda$_1764672468$app() {
        return _lambda$_1764672468;
    }

    public final hh0 getLambda$_1796533802$app() {
        return _lambda$_1796533802;
    }

    public final ih0 getLambda$_1841288133$app() {
        return _lambda$_1841288133;
    }

    public final ih0 getLambda$_1919473725$app() {
        return _lambda$_1919473725;
    }

    public final hh0 getLambda$_377288207$app() {
        return _lambda$_377288207;
    }

    public final ih0 getLambda$1178909610$app() {
        return lambda$1178909610;
    }

    public final hh0 getLambda$1581313497$app() {
        return lambda$1581313497;
    }

    public final hh0 getLambda$1688946037$app() {
        return lambda$1688946037;
    }
}
