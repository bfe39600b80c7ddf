package com.prinonex.model;

public final class SecretStoreKt {
    // Text of the choice that falls back to the master password.
    public static final String USE_PASSWORD = "Use master password";
}
