/*
 * Converts a FamilyRecoveryAttempt object to and from a 64-bit handle instead of serializing its
 * fields. read and write move that handle as one long, so its size is always 8 bytes.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFamilyRecoveryAttempt implements FfiConverter<FamilyRecoveryAttempt, Long> {
    public static final FfiConverterTypeFamilyRecoveryAttempt INSTANCE = new FfiConverterTypeFamilyRecoveryAttempt();

    private FfiConverterTypeFamilyRecoveryAttempt() {}

    @Override
    public FamilyRecoveryAttempt lift(Long value) {
        // Unboxes and delegates to the primitive overload; a null Long throws NullPointerException
        // here.
        return lift(value.longValue());
    }
    public FamilyRecoveryAttempt lift(long value) {
        return new FamilyRecoveryAttempt(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    public FamilyRecoveryAttempt read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public long allocationSize_I7RO_PI(FamilyRecoveryAttempt value) {
        return 8L;
    }

    @Override
    public Long lower(FamilyRecoveryAttempt value) {
        // Lowers to the handle obtained from uniffiCloneHandle, which write then stores with
        // putLong.
        return value.uniffiCloneHandle();
    }

    @Override
    public void write(FamilyRecoveryAttempt value, ByteBuffer buf) {
        buf.putLong(lower(value).longValue());
    }
}
