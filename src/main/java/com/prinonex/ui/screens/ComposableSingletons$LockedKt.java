/*
 * Supplies the fixed text for removing an account from this device: the question, a warning about
 * unsynced changes and the Secret Key, and a Cancel label. It uses the same layout as the
 * items-screen singleton: three static lambda fields built at class load, public wrappers
 * forwarding to private content methods, and getLambda accessors on INSTANCE. Each content method
 * draws its text only when shouldRender agrees, otherwise it calls skipContent, and it returns
 * Unit.INSTANCE.
 */
package com.prinonex.ui.screens;

import unnamed.ButtonScope;
import unnamed.ComposeContext;
import unnamed.ComposeContextImpl;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.RestartableLambda;
import unnamed.ScopedContentLambda;
import unnamed.SlotLambda;
import unnamed.TextLabel;
import unnamed.Unit;

public final class ComposableSingletons$LockedKt {
    public static final ComposableSingletons$LockedKt INSTANCE = new ComposableSingletons$LockedKt();
    /**
     * The only Function3 field here, wrapping ScopedContentLambda; its count matches the single
     * entry point that takes a ButtonScope.
     */
    private static Function3 _lambda$_1258585773 = new RestartableLambda(-1258585773, false, new ScopedContentLambda((byte) 27));
    private static Function2 _lambda$_1853151400 = new RestartableLambda(-1853151400, false, new SlotLambda((byte) 4));
    private static Function2 _lambda$_359238951 = new RestartableLambda(-359238951, false, new SlotLambda((byte) 5));

    // Entry points invoked by the lambda classes above.
    public static Unit renderCancelButton(ButtonScope scope, ComposeContext composer, int changed) {
        // Forwards scope, composer and flags unchanged to the private content method.
        return renderCancelButtonContent(scope, composer, changed);
    }

    public static Unit renderSyncWarning(ComposeContext composer, int changed) {
        return renderSyncWarningContent(composer, changed);
    }

    public static Unit renderRemoveAccountPrompt(ComposeContext composer, int changed) {
        return renderRemoveAccountPromptContent(composer, changed);
    }

    private static final Unit renderCancelButtonContent(ButtonScope $this$TextButton, ComposeContext composer, int changed) {
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        // Masks with 17, bits 0 and 4: changed = 16 gives a false second argument and changed = 17
        // gives true. The ButtonScope is never read.
        if (composerImpl.shouldRender(changed & 1, (changed & 17) != 16)) {
            TextLabel.render("Cancel", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipContent();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderRemoveAccountPromptContent(ComposeContext composer, int changed) {
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        // Mask 3 as in the other unscoped methods: changed = 2 gives (0, false) and changed = 3
        // gives (1, true).
        if (composerImpl.shouldRender(changed & 1, (changed & 3) != 2)) {
            TextLabel.render("Remove this account from this device?", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipContent();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderSyncWarningContent(ComposeContext composer, int changed) {
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        if (composerImpl.shouldRender(changed & 1, (changed & 3) != 2)) {
            // The whole warning is one string in a single plain label, with the same flag values
            // as the other labels.
            TextLabel.render("Changes that haven't synced are lost, and you'll need your Secret Key to log in again. Your account and your other devices stay as they are.", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipContent();
        }
        return Unit.INSTANCE;
    }

    /**
     * Accessors hand back the static fields; nothing here reassigns them, so each call returns the
     * same object.
     */
    public final Function3 getLambda$_1258585773$app() {
        return _lambda$_1258585773;
    }

    public final Function2 getLambda$_1853151400$app() {
        return _lambda$_1853151400;
    }

    public final Function2 getLambda$_359238951$app() {
        return _lambda$_359238951;
    }
}
