/*
 * Registers cleanup actions with the shared JNA Cleaner from getCleaner and wraps each returned
 * handle in UniffiJnaCleanable; a null handle fails at once through requireNonNull.
 */
package com.prinonex.core;

import com.sun.jna.internal.Cleaner;

import java.util.Objects;

/**
 * JNA-backed implementation of UniffiCleaner.
 */
final class UniffiJnaCleaner implements UniffiCleaner {
    private final Cleaner cleaner = Cleaner.getCleaner();

    public UniffiJnaCleaner() {}

    @Override
    public UniffiCleaner.Cleanable register(Object obj, Runnable runnable) {
        return new UniffiJnaCleanable(
                Objects.requireNonNull(this.cleaner.register(obj, runnable)));
    }
}
