/*
 * Holds the two button-label composables, Fill and Cancel, as static lambdas built once at class
 * load and shared by every caller. The getters return the stored ComposableLambda objects. The
 * public static forwarders expose the private bodies, each of which emits one Text unless the
 * composer lets its group be skipped.
 */
package com.prinonex.autofill;

import unnamed.ButtonContentLambda;
import unnamed.ButtonScope;
import unnamed.ComposableLambda;
import unnamed.ComposableLambdaImpl;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.TextComposables;
import unnamed.Unit;

public final class ComposableSingletons$AutofillActivityKt {
    public static final ComposableSingletons$AutofillActivityKt INSTANCE = new ComposableSingletons$AutofillActivityKt();
    /**
     * Each lambda has its own integer key, and the second argument is false. Because they are
     * static fields, the same instances are returned on every call.
     */
    private static ComposableLambda fillButtonLambda = new ComposableLambdaImpl(-1448007423, false, new ButtonContentLambda((byte) 9));
    private static ComposableLambda cancelButtonLambda = new ComposableLambdaImpl(-545086845, false, new ButtonContentLambda((byte) 10));

    public final ComposableLambda getLambda$_1448007423$app() {
        return fillButtonLambda;
    }

    public final ComposableLambda getLambda$_545086845$app() {
        return cancelButtonLambda;
    }

    public static Unit cancelContent(ButtonScope buttonScope, Composer composer, int i) {
        return cancelButtonLambda$lambda$1(buttonScope, composer, i);
    }

    public static Unit fillContent(ButtonScope buttonScope, Composer composer, int i) {
        return fillButtonLambda$lambda$0(buttonScope, composer, i);
    }

    private static final Unit fillButtonLambda$lambda$0(ButtonScope buttonScope, Composer composer, int i) {
        // Mask 17 keeps bits 0 and 4, and changed is false only when they equal 16. Example: i=16
        // gives false; i=0 or i=17 gives true.
        boolean changed = (i & 17) != 16;
        int flags = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags, changed)) {
            // The label is a fixed literal rather than a string resource.
            TextComposables.Text("Fill", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit cancelButtonLambda$lambda$1(ButtonScope buttonScope, Composer composer, int i) {
        boolean changed = (i & 17) != 16;
        int flags = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags, changed)) {
            // Same structure as the Fill body; only the label text differs.
            TextComposables.Text("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
