package com.prinonex.model;

// How a stored secret is protected: by this device alone, or by biometrics.
public enum SecretProtection {
    /**
     * THIS_DEVICE needs no biometric prompt to read back.
     */
    THIS_DEVICE,
    BIOMETRICS;
}
