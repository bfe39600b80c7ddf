/*
 * Wraps a JNA Cleaner.Cleanable so holders of a UniffiCleaner.Cleanable can run the registered
 * cleanup through clean() without touching JNA types.
 */
package com.prinonex.core;

import com.sun.jna.internal.Cleaner;

/**
 * JNA-backed implementation of UniffiCleaner.Cleanable
 */
final class UniffiJnaCleanable implements UniffiCleaner.Cleanable {
    private final Cleaner.Cleanable cleanable;

    public UniffiJnaCleanable(Cleaner.Cleanable cleanable) {
        this.cleanable = cleanable;
    }

    @Override
    public void clean() {
        cleanable.clean();
    }
}
