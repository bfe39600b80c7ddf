/*
 * Sets up the activity's window and Compose content. On creation it turns on edge-to-edge drawing.
 * On API 33 and up it hands window setup to Api33Support, and below that it sets FLAG_SECURE
 * directly. It also hides the view tree from autofill, then sets content that renders PrinonexRoot
 * with the model and clipboard owned by PrinonexApplication.
 */
package com.prinonex;

import android.os.Build;
import android.os.Bundle;

import com.prinonex.model.AppModel;
import com.prinonex.platform.Clipboard;
import com.prinonex.ui.PrinonexRootKt;

import unnamed.Api33Support;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import unnamed.ComposeHostKt;
import androidx.compose.runtime.Composer;
import androidx.activity.EdgeToEdge;
import unnamed.RootContentLambda;
import kotlin.Unit;

public final class MainActivity extends ComponentActivity {
    public static final int $stable = 8;

    /**
     * Public forwarder to the private composable body below; it adds no logic of its own.
     */
    public static Unit rootContent(PrinonexApplication prinonexApplication, Composer composer, int i) {
        return onCreate$lambda$0(prinonexApplication, composer, i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        if (Build.VERSION.SDK_INT >= 33) {
            Api33Support.configure(this);
        } else {
            // FLAG_SECURE
            getWindow().addFlags(8192);
        }
        // IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        getWindow().getDecorView().setImportantForAutofill(8);
        // The cast holds only while the manifest names PrinonexApplication as the application class.
        final PrinonexApplication prinonexApplication = (PrinonexApplication) getApplication();
        // The lambda captures the application object and reads the model and clipboard from it
        // each time the body runs.
        ComposeHostKt.setContent(this, new ComposableLambdaImpl(916357218, true, new RootContentLambda(prinonexApplication, (byte) 21)));
    }

    private static final Unit onCreate$lambda$0(PrinonexApplication prinonexApplication, Composer composer, int i) {
        // changed is false only when the low two bits of i equal 2: i=2 gives false, while i=0 or
        // i=3 gives true. Bit 0 is passed on separately as flags.
        boolean changed = (i & 3) != 2;
        int flags = i & 1;
        Composer composerImpl = composer;
        // When the composer declines to run the body, skipToGroupEnd keeps the previously emitted
        // content for this group.
        if (composerImpl.shouldExecute(changed, flags)) {
            // The last argument packs both parameters' stability values, with the clipboard's
            // shifted left by three bits.
            PrinonexRootKt.PrinonexRoot(prinonexApplication.getModel(), prinonexApplication.getClipboard(), composerImpl, AppModel.$stable | Clipboard.$stable << 3);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
