/*
 * Lets login credentials be null across the buffer by writing a single marker byte, 0 for none or
 * 1 for some, and delegating the credentials themselves to their own converter only when present.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeLoginCredentials implements FfiConverterRustBuffer<LoginCredentials> {
    public static final FfiConverterOptionalTypeLoginCredentials INSTANCE = new FfiConverterOptionalTypeLoginCredentials();

    private FfiConverterOptionalTypeLoginCredentials() {}

    @Override
    public LoginCredentials read(final ByteBuffer buf) {
        // Tag 0 returns null at once; any other byte hands the buffer on to the credentials
        // reader.
        return buf.get() == (byte) 0 ? null : FfiConverterTypeLoginCredentials.INSTANCE.read(buf);
    }

    @Override
    public long allocationSize_I7RO_PI(final LoginCredentials value) {
        if (value == null) {
            return 1L;
        } else {
            return 1L + FfiConverterTypeLoginCredentials.INSTANCE.allocationSize_I7RO_PI(value);
        }
    }

    @Override
    public void write(final LoginCredentials value, final ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeLoginCredentials.INSTANCE.write(value, buf);
        }
    }
}
