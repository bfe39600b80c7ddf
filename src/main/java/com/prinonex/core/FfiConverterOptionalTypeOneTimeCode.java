/*
 * Handles a one-time code that may be null by putting a 0 or 1 presence byte in front of the
 * one-time code converter's encoding, which is written and read only for 1.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeOneTimeCode implements FfiConverterRustBuffer<OneTimeCode> {
    public static final FfiConverterOptionalTypeOneTimeCode INSTANCE = new FfiConverterOptionalTypeOneTimeCode();

    private FfiConverterOptionalTypeOneTimeCode() {}

    @Override
    public OneTimeCode read(final ByteBuffer buf) {
        // A 0 byte means null; everything else is treated as present.
        return buf.get() == (byte) 0 ? null : FfiConverterTypeOneTimeCode.INSTANCE.read(buf);
    }

    @Override
    public long allocationSize_I7RO_PI(final OneTimeCode value) {
        if (value == null) {
            return 1L;
        } else {
            return 1L + FfiConverterTypeOneTimeCode.INSTANCE.allocationSize_I7RO_PI(value);
        }
    }

    @Override
    public void write(final OneTimeCode value, final ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeOneTimeCode.INSTANCE.write(value, buf);
        }
    }
}
