/*
 * Gives the shared model Android-backed answers: which strong biometric unlock the device offers,
 * a device name fixed per instance, and a sync folder built from a picked document tree URI
 * string.
 */
package com.prinonex.platform;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.Build;

import com.prinonex.core.SyncFolder;
import com.prinonex.model.AppPlatform;
import com.prinonex.model.Biometrics;

import java.util.Objects;

import unnamed.Strings;

public final class AndroidPlatform implements AppPlatform {
    private final Context context;

    public AndroidPlatform(Context context) {
        this.context = context;
    }

    /**
     * Built once per instance from the device model, for example "Prinonex on Pixel 7".
     */
    private final String deviceName = Strings.concat("Prinonex on ", Build.MODEL);

    @Override
    public Biometrics biometrics() {
        BiometricManager manager = context.getSystemService(BiometricManager.class);
        if (manager == null) return null;
        // Only strong biometrics count, and any status other than success, such as nothing
        // enrolled, makes this return null.
        boolean ready = manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS;
        if (!ready) return null;
        PackageManager features = context.getPackageManager();
        boolean fingerprint = features.hasSystemFeature("android.hardware.fingerprint");
        boolean face = features.hasSystemFeature("android.hardware.biometrics.face");
        // The label follows whichever single hardware feature is present. With both fingerprint
        // and face, or neither, the generic biometric label is used.
        if (fingerprint && !face) return new Biometrics("Fingerprint unlock", "fingerprint");
        if (face && !fingerprint) return new Biometrics("Face unlock", "face");
        return new Biometrics("Biometric unlock", "biometrics");
    }

    @Override
    public String getDeviceName() {
        return deviceName;
    }

    @Override
    public SyncFolder syncFolder(String picked) {
        // The string must be a tree URI, because PickedFolder reads the tree document id from it
        // on every call.
        return new PickedFolder(context, Objects.requireNonNull(Uri.parse(picked)));
    }
}
