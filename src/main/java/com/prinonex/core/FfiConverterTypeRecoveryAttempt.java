/*
 * Passes RecoveryAttempt objects across the boundary as a single long handle rather than as their
 * contents. lower turns an object into a long through uniffiCloneHandle, and lift wraps a received
 * long in a new RecoveryAttempt. read and write move that long through a ByteBuffer.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class FfiConverterTypeRecoveryAttempt implements FfiConverter<RecoveryAttempt, Long> {
    public static final FfiConverterTypeRecoveryAttempt INSTANCE = new FfiConverterTypeRecoveryAttempt();

    private FfiConverterTypeRecoveryAttempt() {
    }

    @Override
    public RecoveryAttempt lift(Long value) {
        return new RecoveryAttempt(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    public Long lower(RecoveryAttempt value) {
        Objects.requireNonNull(value, "value");
        return value.uniffiCloneHandle();
    }

    @Override
    public RecoveryAttempt read(ByteBuffer buf) {
        Objects.requireNonNull(buf, "buf");
        return lift(buf.getLong());
    }

    @Override
    public void write(RecoveryAttempt value, ByteBuffer buf) {
        Objects.requireNonNull(value, "value");
        Objects.requireNonNull(buf, "buf");
        buf.putLong(lower(value));
    }

    // size of the value when allocating a RustBuffer
    @Override
    public long allocationSize_I7RO_PI(RecoveryAttempt value) {
        // write always puts exactly one long, so the size is a fixed 8 bytes whatever the object
        // holds.
        return 8L;
    }
}
