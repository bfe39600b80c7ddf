/*
 * Encodes a possibly null SsoPrompt into and out of a byte buffer by putting a one-byte presence
 * tag ahead of the value and handing the value itself to FfiConverterTypeSsoPrompt.
 * allocationSize, write and read must agree on that layout: the tag counts as one extra byte, is
 * written before the value, and is consumed before the value is read.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeSsoPrompt implements FfiConverterRustBuffer<SsoPrompt> {
    /**
     * The converter keeps no per-call state, so this one instance serves every caller, and the
     * private constructor keeps it the only one.
     */
    public static final FfiConverterOptionalTypeSsoPrompt INSTANCE = new FfiConverterOptionalTypeSsoPrompt();

    private FfiConverterOptionalTypeSsoPrompt() {
    }

    @Override
    public long allocationSize_I7RO_PI(SsoPrompt ssoPrompt) {
        // A null prompt takes only the tag byte, so it reserves exactly 1 byte.
        if (ssoPrompt == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeSsoPrompt.INSTANCE.allocationSize_I7RO_PI(ssoPrompt);
    }

    @Override
    public SsoPrompt lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public SsoPrompt liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public SsoPrompt read(ByteBuffer byteBuffer) {
        // Any nonzero tag is read as present, although write only ever emits 0 or 1.
        if (byteBuffer.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeSsoPrompt.INSTANCE.read(byteBuffer);
    }

    @Override
    public void write(SsoPrompt ssoPrompt, ByteBuffer byteBuffer) {
        if (ssoPrompt == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            FfiConverterTypeSsoPrompt.INSTANCE.write(ssoPrompt, byteBuffer);
        }
    }

    @Override
    public RustBuffer.ByValue lower(SsoPrompt ssoPrompt) {
        return FfiConverterRustBuffer.super.lower(ssoPrompt);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SsoPrompt ssoPrompt) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(ssoPrompt);
    }
}
