package com.prinonex.model;

// A failed secret-store operation, classified so the message can say something useful.
// The kind travels in the throw, so callers never classify failures by parsing their text.
public final class SecretStoreException extends Exception {
    private final Kind kind;

    /**
     * The message is the kind's name, so the kind is the only information carried.
     */
    public SecretStoreException(Kind kind) {
        super(kind.name());
        this.kind = kind;
    }

    public final Kind getKind() {
        return kind;
    }

    public enum Kind {
        CANCELLED,
        LOCKED_OUT,
        INVALIDATED,
        UNAVAILABLE,
        FAILED;
    }
}
