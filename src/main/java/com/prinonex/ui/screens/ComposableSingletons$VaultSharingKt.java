/*
 * Builds six reusable content blocks for the vault sharing screens, labelled "Save", "Name",
 * "Rename vault" and three separate "Cancel" labels. Each block is created exactly once in the
 * static initializer and is reachable only through its getter. Each getter's name repeats the
 * number passed when its block was built, with '_' standing in for a leading minus. Every public
 * entry point forwards unchanged to a private implementation, and each implementation either draws
 * its one label or skips its group.
 */
package com.prinonex.ui.screens;

import unnamed.ComposableBlock;
import androidx.compose.runtime.Composer;
import unnamed.ContentLambda2;
import kotlin.jvm.functions.Function2;
import unnamed.PollVoidHandler;
import unnamed.RouteContent;
import unnamed.RustPanicTag;
import unnamed.ScreenEntry;
import unnamed.TextContent;
import unnamed.TextKt;
import unnamed.UnitResult;
import unnamed.gt1;
import unnamed.pt;
import androidx.compose.runtime.Composer;

public final class ComposableSingletons$VaultSharingKt {

    public static final ComposableSingletons$VaultSharingKt INSTANCE = new ComposableSingletons$VaultSharingKt();
    /**
     * These fields are private and assigned only in the static initializer, so after class loading
     * each getter returns the same instance on every call. The four ContentLambda2 blocks take a
     * ScreenEntry along with the composer and flags. renameVaultLambda and nameLambda take only
     * the composer and flags.
     */
    private static ContentLambda2 cancelActionLambda;
    private static ContentLambda2 cancelButtonLambda;
    private static ContentLambda2 saveLambda;
    private static ContentLambda2 cancelDialogLambda;
    private static Function2 renameVaultLambda;
    private static Function2 nameLambda;

    static {
        // Each pair builds a content object from a byte selector and wraps it in a
        // ComposableBlock. The save and cancel-dialog contents come from PollVoidHandler with
        // selectors 0 and 1. The rest use RouteContent or RustPanicTag.
        RouteContent cancelActionContent = new RouteContent((byte) 28);
        cancelActionLambda = new ComposableBlock(-1123797445, false, cancelActionContent);
        RouteContent cancelButtonContent = new RouteContent((byte) 29);
        cancelButtonLambda = new ComposableBlock(994488871, false, cancelButtonContent);
        PollVoidHandler saveContent = new PollVoidHandler((byte) 0);
        saveLambda = new ComposableBlock(12632334, false, saveContent);
        PollVoidHandler cancelDialogContent = new PollVoidHandler((byte) 1);
        cancelDialogLambda = new ComposableBlock(-1269539952, false, cancelDialogContent);
        Function2 renameVaultContent = new TextContent((byte) 10);
        renameVaultLambda = new ComposableBlock(-1428526507, false, renameVaultContent);
        Function2 nameContent = new TextContent((byte) 11);
        nameLambda = new ComposableBlock(893606832, false, nameContent);
    }

    private static final UnitResult saveContentImpl(ScreenEntry saveRoute, Composer composer, int changed) {
        // For example, changed = 16 gives 16 & 17 = 16, so mayChange is false and the group may be
        // skipped. changed = 17 makes mayChange true and forced 1.
        boolean mayChange = (changed & 0x11) != 16;
        int forced = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(mayChange, forced)) {
            TextKt.Text("Save", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult nameContentImpl(Composer composer, int changed) {
        // Contents without a ScreenEntry mask with 3 instead of 0x11. For example, changed = 2
        // gives mayChange false, and changed = 3 gives true.
        boolean mayChange = (changed & 3) != 2;
        int forced = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(mayChange, forced)) {
            TextKt.Text("Name", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * This body matches cancelActionContentImpl and cancelDialogContentImpl. The three show the
     * same "Cancel" label but back separate blocks, so editing one label leaves the other two
     * unchanged.
     */
    private static final UnitResult cancelButtonContentImpl(ScreenEntry cancelButtonRoute, Composer composer, int changed) {
        boolean mayChange = (changed & 0x11) != 16;
        int forced = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(mayChange, forced)) {
            TextKt.Text("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult cancelActionContentImpl(ScreenEntry cancelActionRoute, Composer composer, int changed) {
        boolean mayChange = (changed & 0x11) != 16;
        int forced = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(mayChange, forced)) {
            TextKt.Text("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * This one is reached only through cancelDialogContent, the public wrapper that the
     * PollVoidHandler-built block uses.
     */
    private static final UnitResult cancelDialogContentImpl(ScreenEntry cancelDialogRoute, Composer composer, int changed) {
        boolean mayChange = (changed & 0x11) != 16;
        int forced = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(mayChange, forced)) {
            TextKt.Text("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /** The cancel labels as RouteContent's cases 28 and 29 reach them, with R8's row scope and composer. */
    public static UnitResult vaultSharingContent(gt1 scope, pt composer, Integer changed) {
        return cancelActionContent(new ScreenEntry(scope), composer.composer, changed);
    }

    public static UnitResult vaultSharingExtraContent(gt1 scope, pt composer, Integer changed) {
        return cancelButtonContent(new ScreenEntry(scope), composer.composer, changed);
    }

    public static UnitResult cancelDialogContent(ScreenEntry screenEntry, Composer composer, int changed) {
        return cancelDialogContentImpl(screenEntry, composer, changed);
    }

    public static UnitResult cancelButtonContent(ScreenEntry screenEntry, Composer composer, int changed) {
        return cancelButtonContentImpl(screenEntry, composer, changed);
    }

    public static UnitResult renameVaultContent(Composer composer, int changed) {
        return renameVaultContentImpl(composer, changed);
    }

    public static UnitResult saveContent(ScreenEntry screenEntry, Composer composer, int changed) {
        return saveContentImpl(screenEntry, composer, changed);
    }

    public static UnitResult cancelActionContent(ScreenEntry screenEntry, Composer composer, int changed) {
        return cancelActionContentImpl(screenEntry, composer, changed);
    }

    public static UnitResult nameContent(Composer composer, int changed) {
        return nameContentImpl(composer, changed);
    }

    /**
     * Uses the same mask-3 check as nameContentImpl. changed = 2 skips unless shouldExecute
     * decides otherwise.
     */
    private static final UnitResult renameVaultContentImpl(Composer composer, int changed) {
        boolean mayChange = (changed & 3) != 2;
        int forced = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(mayChange, forced)) {
            TextKt.Text("Rename vault", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Each getter hands out the single block built in the static initializer, never a new one.
     */
    public final ContentLambda2 getLambda$_1123797445$app() {
        return cancelActionLambda;
    }

    public final ContentLambda2 getLambda$_1269539952$app() {
        return cancelDialogLambda;
    }

    public final Function2 getLambda$_1428526507$app() {
        return renameVaultLambda;
    }

    public final ContentLambda2 getLambda$12632334$app() {
        return saveLambda;
    }

    public final Function2 getLambda$893606832$app() {
        return nameLambda;
    }

    public final ContentLambda2 getLambda$994488871$app() {
        return cancelButtonLambda;
    }
}
