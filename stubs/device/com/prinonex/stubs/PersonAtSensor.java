/*
 * Stand-in for the person at the device's biometric sensor. Robolectric's own BiometricPrompt
 * shadow keeps each prompt open until something answers it; this one answers at once, as the
 * person would: yes, or a cancel, as a run sets {@link #confirms}. Left unset, the prompt stays
 * open, as for a person who does not answer. Runs install it with @Config(shadows = ...).
 */
package com.prinonex.stubs;

import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowBiometricPrompt;

@Implements(BiometricPrompt.class)
public class PersonAtSensor extends ShadowBiometricPrompt {
    /** Whether the person confirms the next prompts; null leaves them open. */
    public static volatile Boolean confirms;

    @Implementation
    @Override
    protected void authenticate(CancellationSignal cancel, Executor executor, BiometricPrompt.AuthenticationCallback callback) {
        super.authenticate(cancel, executor, callback);
        answer();
    }

    @Implementation
    @Override
    protected void authenticate(BiometricPrompt.CryptoObject crypto, CancellationSignal cancel, Executor executor,
            BiometricPrompt.AuthenticationCallback callback) {
        super.authenticate(crypto, cancel, executor, callback);
        answer();
    }

    private static void answer() {
        Boolean yes = confirms;
        if (yes == null) return;
        if (yes) {
            authenticateCurrentSessionSuccessfully();
        } else {
            authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled");
        }
    }

    @Resetter
    public static void reset() {
        confirms = null;
        ShadowBiometricPrompt.reset();
    }
}
