/*
 * Creates and holds the process-wide objects: one coroutine scope, a biometric gate, the clipboard
 * helper and the AppModel. The AppModel is built from device storage, preference settings, a
 * keystore secret store and the Android platform. getModel and getClipboard throw until onCreate
 * has assigned their fields. Process foreground and background changes are forwarded to the model.
 * onLocked clears opened files and closes RequestVault.
 */
package com.prinonex;

import android.app.Application;

import com.prinonex.core.PrinonexPlatform;
import com.prinonex.model.AppModel;
import com.prinonex.model.DeviceStorage;
import com.prinonex.passkeys.RequestVault;
import com.prinonex.platform.AndroidPlatform;
import com.prinonex.platform.BiometricGate;
import com.prinonex.platform.Clipboard;
import com.prinonex.platform.KeystoreSecretStore;
import com.prinonex.platform.PreferenceSettings;
import com.prinonex.ui.screens.OpenedFiles;

import java.io.File;
import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;
import unnamed.CoroutineScopes;
import androidx.lifecycle.DefaultLifecycleObserver;
import unnamed.KotlinHelpers;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LockedCheck;
import unnamed.ProcessLifecycle;
import kotlin.Unit;

public final class PrinonexApplication extends Application {
    public static final int $stable = 8;
    private Clipboard clipboard;
    private AppModel model;
    /**
     * The same scope is passed to both the clipboard and the model.
     */
    private final CoroutineScope scope = CoroutineScopes.create();
    /**
     * One instance serves two roles: it is registered for activity lifecycle callbacks and also
     * given to KeystoreSecretStore.
     */
    private final BiometricGate gate = new BiometricGate();

    public final CoroutineScope getScope() {
        return this.scope;
    }

    public final BiometricGate getGate() {
        return this.gate;
    }

    /**
     * Before onCreate assigns the field, throwUninitialized throws; the trailing throw null is
     * unreachable and only satisfies Java's return rules.
     */
    public final Clipboard getClipboard() {
        Clipboard clipboard = this.clipboard;
        if (clipboard != null) {
            return clipboard;
        }
        KotlinHelpers.throwUninitialized("clipboard");
        throw null;
    }

    public final AppModel getModel() {
        AppModel appModel = this.model;
        if (appModel != null) {
            return appModel;
        }
        KotlinHelpers.throwUninitialized("model");
        throw null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PrinonexPlatform.INSTANCE.prepare(this);
        registerActivityLifecycleCallbacks(this.gate);
        this.clipboard = new Clipboard(this, this.scope);
        // Storage lives in a prinonex folder under the no-backup files directory. Settings use the
        // SharedPreferences file of the same name, opened with mode 0 (MODE_PRIVATE).
        this.model = new AppModel(new DeviceStorage(new File(getNoBackupFilesDir(), "prinonex"), new PreferenceSettings(Objects.requireNonNull(getSharedPreferences("prinonex", 0))), new KeystoreSecretStore(this, this.gate), null), new AndroidPlatform(this), this.scope);
        // OpenedFiles.removeAll runs before the model starts; closeSessions repeats the same call.
        OpenedFiles.INSTANCE.removeAll(this);
        // The lock check is installed before start() is called.
        getModel().setLocked(new LockedCheck(this, (byte) 24));
        getModel().start();
        // Of the callbacks, only onStart and onStop act; the rest are empty.
        ProcessLifecycle.INSTANCE.registry.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner lifecycleOwner) {
            }

            @Override
            public void onStart(LifecycleOwner lifecycleOwner) {
                PrinonexApplication.this.getModel().cameToForeground();
            }

            @Override
            public void onStop(LifecycleOwner lifecycleOwner) {
                PrinonexApplication.this.getModel().wentToBackground();
            }

            @Override
            public void onResume(LifecycleOwner lifecycleOwner) {
            }

            @Override
            public void onPause(LifecycleOwner lifecycleOwner) {
            }

            @Override
            public void onDestroy(LifecycleOwner lifecycleOwner) {
            }
        });
    }

    /**
     * Public forwarder to closeSessions.
     */
    public static Unit onLocked(PrinonexApplication prinonexApplication) {
        return closeSessions(prinonexApplication);
    }

    /**
     * Returns Unit so it can stand where a Kotlin function result is expected.
     */
    private static final Unit closeSessions(PrinonexApplication prinonexApplication) {
        OpenedFiles.INSTANCE.removeAll(prinonexApplication);
        RequestVault.INSTANCE.close();
        return Unit.INSTANCE;
    }
}
