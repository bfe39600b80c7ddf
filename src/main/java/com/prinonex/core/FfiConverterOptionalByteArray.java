/*
 * Encodes a byte array that may be null as a one-byte tag, 0 for null and 1 for present, with the
 * array's own encoding following only when present.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalByteArray implements FfiConverterRustBuffer<byte[]> {
    public static final FfiConverterOptionalByteArray INSTANCE = new FfiConverterOptionalByteArray();

    private FfiConverterOptionalByteArray() {}

    @Override
    public byte[] read(final ByteBuffer buf) {
        // Any tag other than 0 counts as present, so the array reader then consumes the rest.
        return buf.get() == (byte) 0 ? null : FfiConverterByteArray.INSTANCE.read(buf);
    }

    @Override
    public long allocationSize_I7RO_PI(final byte[] value) {
        if (value == null) {
            return 1L;
        } else {
            return 1L + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value);
        }
    }

    @Override
    public void write(final byte[] value, final ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterByteArray.INSTANCE.write(value, buf);
        }
    }
}
