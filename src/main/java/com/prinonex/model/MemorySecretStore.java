package com.prinonex.model;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// An in-memory secret store: biometrics are simulated and can be made to fail on demand.
// The bytes are copied both ways so no caller mutation or zeroing can reach the store.
public final class MemorySecretStore implements SecretStore {
    private final Map<String, byte[]> secrets = new LinkedHashMap<>();
    private boolean biometricsSucceed = true;

    public final boolean getBiometricsSucceed() {
        return biometricsSucceed;
    }

    @Override
    public boolean has(String key) {
        return secrets.containsKey(key);
    }

    @Override
    public Object read(String key, String authenticateWith, String reason, Continuation continuation) {
        // Failure is simulated only when biometrics are asked for and the key exists; a missing
        // key still returns null.
        if (authenticateWith != null && secrets.containsKey(key) && !biometricsSucceed) {
            // Fails as if the person cancelled, which gets the "try again" message.
            throw sneakyThrow(new SecretStoreException(SecretStoreException.Kind.CANCELLED));
        }
        byte[] stored = secrets.get(key);
        if (stored != null) {
            // A copy is returned so the caller may zero or change it without touching the stored
            // bytes.
            return Arrays.copyOf(stored, stored.length);
        }
        return null;
    }

    @Override
    public void remove(String key) {
        secrets.remove(key);
    }

    public final void setBiometricsSucceed(boolean biometricsSucceed) {
        this.biometricsSucceed = biometricsSucceed;
    }

    @Override
    public Object write(String key, byte[] value, SecretProtection protection, String reason, Continuation continuation) {
        // Protection and reason are ignored here; every entry is stored the same way.
        secrets.put(key, Arrays.copyOf(value, value.length));
        return Unit.INSTANCE;
    }

    // Throws a checked exception through an interface method that does not declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the checked exception escapes without a throws
        // clause; the return type lets callers write "throw".
        throw (T) thrown;
    }
}
