/*
 * Holds eleven prebuilt static values for an item's files screen and returns each through a getter
 * ending in $app. Each value is an is built from an int key, false, and a cr or ks object tagged
 * by a byte. Eleven public static methods each forward to a private body. Each body tests the
 * $changed bits, calls Q on the composer cast to bi0, and then either passes one fixed label to
 * ad2.b, passes one PrinonexIcons icon to tm0.a, shows RowSpinner, or calls T. No body reads or
 * writes the static fields.
 */
package com.prinonex.ui.screens;

import com.prinonex.ui.theme.PrinonexIcons;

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
import unnamed.tm0;

/**
 * Used through the single INSTANCE below; the getters are instance methods, so callers reach the
 * fields as ComposableSingletons$ItemFilesKt.INSTANCE.getXxx$app().
 */
public final class ComposableSingletons$ItemFilesKt {
    public static final ComposableSingletons$ItemFilesKt INSTANCE = new ComposableSingletons$ItemFilesKt();
    /**
     * Each field is set once in its initialiser when the class loads and is not reassigned
     * anywhere in this class.
     */
    private static hh0 openButtonLambda = new is(1800779177, false, new cr((byte) 13));
    private static hh0 eyeIconLambda = new is(395997036, false, new cr((byte) 15));
    private static hh0 saveCopyButtonLambda = new is(584808224, false, new cr((byte) 16));
    private static hh0 downloadIconLambda = new is(-791098333, false, new cr((byte) 17));
    /**
     * rowSpinnerLambda and cancelButtonLambda are the only ih0 fields and the only ones built from
     * a ks; they share names with the two bodies that take a gt1 scope.
     */
    private static ih0 rowSpinnerLambda = new is(402277206, false, new ks((byte) 21));
    private static hh0 chooseFileButtonLambda = new is(124322169, false, new cr((byte) 18));
    private static hh0 itemsIconLambda = new is(-904329258, false, new cr((byte) 19));
    private static hh0 choosePhotoButtonLambda = new is(361383842, false, new cr((byte) 20));
    private static hh0 uploadIconLambda = new is(-330159425, false, new cr((byte) 21));
    private static ih0 cancelButtonLambda = new is(862461776, false, new ks((byte) 20));
    private static hh0 removedFromServerTextLambda = new is(963444054, false, new cr((byte) 14));

    /**
     * Forwards unchanged to the private body and returns its Unit, so the logic lives in one
     * private place.
     */
    public static Unit eyeIcon(pt $composer, int $changed) {
        return eyeIconBody($composer, $changed);
    }

    /**
     * The gt1 scope is passed through, but the body never reads it.
     */
    public static Unit cancelButton(gt1 scope, pt $composer, int $changed) {
        return cancelButtonBody(scope, $composer, $changed);
    }

    public static Unit saveCopyButton(pt $composer, int $changed) {
        return saveCopyButtonBody($composer, $changed);
    }

    public static Unit downloadIcon(pt $composer, int $changed) {
        return downloadIconBody($composer, $changed);
    }

    public static Unit openButton(pt $composer, int $changed) {
        return openButtonBody($composer, $changed);
    }

    public static Unit chooseFileButton(pt $composer, int $changed) {
        return chooseFileButtonBody($composer, $changed);
    }

    public static Unit rowSpinner(gt1 scope, pt $composer, int $changed) {
        return rowSpinnerBody(scope, $composer, $changed);
    }

    public static Unit uploadIcon(pt $composer, int $changed) {
        return uploadIconBody($composer, $changed);
    }

    public static Unit choosePhotoButton(pt $composer, int $changed) {
        return choosePhotoButtonBody($composer, $changed);
    }

    public static Unit removedFromServerText(pt $composer, int $changed) {
        return removedFromServerTextBody($composer, $changed);
    }

    public static Unit itemsIcon(pt $composer, int $changed) {
        return itemsIconBody($composer, $changed);
    }

    private static final Unit chooseFileButtonBody(pt $composer, int $changed) {
        // Only the low two bits of $changed matter here: 2 after masking means not dirty, and 0, 1
        // or 3 mean dirty. For example $changed 6 masks to 2 and gives false, while 7 masks to 3
        // and gives true.
        boolean dirty = ($changed & 3) != 2;
        // Bit 0 alone, so odd $changed values give 1 and even ones give 0; it goes to Q together
        // with dirty.
        int forceFlag = $changed & 1;
        // The pt argument must really be a bi0, or this cast throws ClassCastException before
        // anything is drawn.
        bi0 composerImpl = (bi0) $composer;
        // Compose the content only when something changed, otherwise skip the group
        if (composerImpl.Q(forceFlag, dirty)) {
            // The label is a single literal. Every other argument is null, zero or false, with 6,
            // 0 and 262142 in the same trailing positions as in the other label bodies.
            ad2.b("Choose a file…", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            // Reached when Q returns false, so no label is passed to ad2.b on this call.
            composerImpl.T();
        }
        // Both branches end here, so the caller gets Unit.INSTANCE either way.
        return Unit.INSTANCE;
    }

    private static final Unit openButtonBody(pt $composer, int $changed) {
        boolean dirty = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        bi0 composerImpl = (bi0) $composer;
        if (composerImpl.Q(forceFlag, dirty)) {
            ad2.b("Open", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit choosePhotoButtonBody(pt $composer, int $changed) {
        boolean dirty = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        bi0 composerImpl = (bi0) $composer;
        if (composerImpl.Q(forceFlag, dirty)) {
            ad2.b("Choose a photo…", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit eyeIconBody(pt $composer, int $changed) {
        boolean dirty = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        bi0 composerImpl = (bi0) $composer;
        if (composerImpl.Q(forceFlag, dirty)) {
            // Icons go to tm0.a with the icon first, then two nulls, 0L, 48 and 12. The eye,
            // upload, download and items bodies differ only in which PrinonexIcons getter they
            // read.
            tm0.a(PrinonexIcons.INSTANCE.getEye(), null, null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit rowSpinnerBody(gt1 scope, pt $composer, int $changed) {
        // With a gt1 first parameter, the test masks $changed with 0x11 (17), keeping bits 0 and 4
        // and ignoring bits 1 to 3. Only 16 after masking is not dirty: $changed 16 or 22 gives
        // false, while 17, 0 or 2 gives true.
        boolean dirty = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        bi0 composerImpl = (bi0) $composer;
        if (composerImpl.Q(forceFlag, dirty)) {
            // scope is not read; RowSpinner only receives the bi0 and 0.
            ItemDetailKt.RowSpinner(composerImpl, 0);
        } else {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit saveCopyButtonBody(pt $composer, int $changed) {
        boolean dirty = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        bi0 composerImpl = (bi0) $composer;
        if (composerImpl.Q(forceFlag, dirty)) {
            ad2.b("Save a copy…", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit cancelButtonBody(gt1 scope, pt $composer, int $changed) {
        // Uses the same 0x11 test as rowSpinnerBody because this body also takes a gt1 first.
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

    private static final Unit removedFromServerTextBody(pt $composer, int $changed) {
        boolean dirty = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        bi0 composerImpl = (bi0) $composer;
        if (composerImpl.Q(forceFlag, dirty)) {
            // A longer label, passed in the same way and with the same trailing arguments as the
            // short labels.
            ad2.b("It's removed from this item on every device, and deleted from the server.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit uploadIconBody(pt $composer, int $changed) {
        boolean dirty = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        bi0 composerImpl = (bi0) $composer;
        if (composerImpl.Q(forceFlag, dirty)) {
            tm0.a(PrinonexIcons.INSTANCE.getUpload(), null, null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit downloadIconBody(pt $composer, int $changed) {
        boolean dirty = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        bi0 composerImpl = (bi0) $composer;
        if (composerImpl.Q(forceFlag, dirty)) {
            tm0.a(PrinonexIcons.INSTANCE.getDownload(), null, null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    private static final Unit itemsIconBody(pt $composer, int $changed) {
        boolean dirty = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        bi0 composerImpl = (bi0) $composer;
        if (composerImpl.Q(forceFlag, dirty)) {
            tm0.a(PrinonexIcons.INSTANCE.getItems(), null, null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns the static field itself. Since the fields are set only in their
     * initialisers, repeated calls return the same object.
     */
    public final hh0 getUploadIconLambda$app() {
        return uploadIconLambda;
    }

    public final hh0 getDownloadIconLambda$app() {
        return downloadIconLambda;
    }

    public final hh0 getItemsIconLambda$app() {
        return itemsIconLambda;
    }

    public final hh0 getChooseFileButtonLambda$app() {
        return chooseFileButtonLambda;
    }

    public final hh0 getOpenButtonLambda$app() {
        return openButtonLambda;
    }

    public final hh0 getChoosePhotoButtonLambda$app() {
        return choosePhotoButtonLambda;
    }

    public final hh0 getEyeIconLambda$app() {
        return eyeIconLambda;
    }

    /**
     * Returns ih0 rather than hh0, as getCancelButtonLambda$app does, so callers must accept that
     * type.
     */
    public final ih0 getRowSpinnerLambda$app() {
        return rowSpinnerLambda;
    }

    public final hh0 getSaveCopyButtonLambda$app() {
        return saveCopyButtonLambda;
    }

    public final ih0 getCancelButtonLambda$app() {
        return cancelButtonLambda;
    }

    public final hh0 getRemovedFromServerTextLambda$app() {
        return removedFromServerTextLambda;
    }
}
