/*
 * Holds five prebuilt blocks for the item editor screen: the discard-changes title, its confirm
 * and Keep editing labels, and Done and Cancel labels. The static initializer builds each block
 * once, wrapping a cr or ks in an is object whose key matches the field name. Each getter returns
 * the stored object. A public entry point forwards to a private body. That body tests bits of
 * changed and calls bi0.Q, then either hands a fixed string to ad2.b or calls T. Only the discard
 * confirm label reads the theme's danger color.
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

public final class ComposableSingletons$ItemEditorKt {
    public static final ComposableSingletons$ItemEditorKt INSTANCE = new ComposableSingletons$ItemEditorKt();
    /**
     * Four of the five fields are ih0 built from ks; the single hh0 field holds the one cr block,
     * the title.
     */
    private static ih0 _lambda$_453557006;
    private static ih0 _lambda$_1546192208;
    private static hh0 lambda$2115159179;
    private static ih0 _lambda$_1675677562;
    private static ih0 _lambda$_1187630456;

    static {
        // Here ks takes bytes 16 to 19 and cr takes 12; no other ks or cr in these screens uses
        // these values.
        ks discardConfirmBlock = new ks((byte) 16);
        _lambda$_453557006 = new is(-453557006, false, discardConfirmBlock);
        ks keepEditingBlock = new ks((byte) 17);
        _lambda$_1546192208 = new is(-1546192208, false, keepEditingBlock);
        cr discardTitleBlock = new cr((byte) 12);
        lambda$2115159179 = new is(2115159179, false, discardTitleBlock);
        ks doneBlock = new ks((byte) 18);
        _lambda$_1675677562 = new is(-1675677562, false, doneBlock);
        ks cancelBlock = new ks((byte) 19);
        _lambda$_1187630456 = new is(-1187630456, false, cancelBlock);
    }

    // Entry points called by the lambda classes cr and ks.
    public static Unit discardTitle(pt composer, int changed) {
        return lambda_2115159179$lambda$0(composer, changed);
    }

    public static Unit discardConfirmLabel(gt1 scope, pt composer, int changed) {
        return lambda__453557006$lambda$0(scope, composer, changed);
    }

    public static Unit doneLabel(gt1 scope, pt composer, int changed) {
        return lambda__1675677562$lambda$0(scope, composer, changed);
    }

    public static Unit keepEditingLabel(gt1 scope, pt composer, int changed) {
        return lambda__1546192208$lambda$0(scope, composer, changed);
    }

    public static Unit cancelLabel(gt1 scope, pt composer, int changed) {
        return lambda__1187630456$lambda$0(scope, composer, changed);
    }

    private static final Unit lambda_2115159179$lambda$0(pt composer, int changed) {
        // The title body is unscoped and uses mask 3: changed 2 gives false, and 0 or 1 gives
        // true.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        bi0 impl = (bi0) composer;
        // Draws the text unless the composer lets this group be skipped.
        if (impl.Q(forceFlag, shouldRun)) {
            ad2.b("Discard your changes?", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
        } else {
            impl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1187630456$lambda$0(gt1 scope, pt composer, int changed) {
        // Scoped bodies use mask 0x11: changed 16 gives false, while 17 masks to 17 and gives
        // true.
        boolean shouldRun = (changed & 0x11) != 16;
        // forceFlag is bit 0 alone, so 17 gives 1 and 16 gives 0; it is passed to Q together with
        // shouldRun.
        int forceFlag = changed & 1;
        bi0 impl = (bi0) composer;
        if (impl.Q(forceFlag, shouldRun)) {
            ad2.b("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
        } else {
            // Runs only when Q returns false, leaving ad2.b uncalled on this pass.
            impl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1546192208$lambda$0(gt1 scope, pt composer, int changed) {
        boolean shouldRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        bi0 impl = (bi0) composer;
        if (impl.Q(forceFlag, shouldRun)) {
            ad2.b("Keep editing", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
        } else {
            impl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1675677562$lambda$0(gt1 scope, pt composer, int changed) {
        boolean shouldRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        bi0 impl = (bi0) composer;
        if (impl.Q(forceFlag, shouldRun)) {
            ad2.b("Done", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
        } else {
            impl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__453557006$lambda$0(gt1 scope, pt composer, int changed) {
        boolean shouldRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        bi0 impl = (bi0) composer;
        if (impl.Q(forceFlag, shouldRun)) {
            // This follows the detail screen's delete confirm: the third argument is the danger
            // color read through getColors(impl, 6), and the last argument drops from 262142 to
            // 262138.
            ad2.b("Discard changes", null, Prinonex.INSTANCE.getColors(impl, 6).getDanger_0d7_KjU(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262138);
        } else {
            impl.T();
        }
        return Unit.INSTANCE;
    }

    public final ih0 getLambda$_1187630456$app() {
        return _lambda$_1187630456;
    }

    public final ih0 getLambda$_1546192208$app() {
        return _lambda$_1546192208;
    }

    public final ih0 getLambda$_1675677562$app() {
        return _lambda$_1675677562;
    }

    public final ih0 getLambda$_453557006$app() {
        return _lambda$_453557006;
    }

    /**
     * The only hh0 getter here; the other four return ih0 blocks built from ks.
     */
    public final hh0 getLambda$2115159179$app() {
        return lambda$2115159179;
    }
}
