/*
 * Converts byte arrays to and from a length-prefixed form: a four-byte count followed by the raw
 * bytes. lift and lowerIntoRustBuffer only cast around the interface defaults.
 */
package com.obvarel.core;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

public final class ByteArrayConverter implements FfiConverterRustBuffer {
    public static final ByteArrayConverter instance = new ByteArrayConverter();

    @Override
    public Object read(ByteBuffer buf) {
        // The length is read before the array is sized, so a negative length throws here.
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return bytes;
    }

    @Override
    public Object lift(RustBuffer.ByValue value) {
        return (byte[]) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) throws CharacterCodingException {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer((byte[]) value);
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        byte[] bytes = (byte[]) value;
        // Example: a 10-byte array needs 4 + 10 = 14 bytes.
        return 4L + bytes.length;
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        byte[] bytes = (byte[]) value;
        // The length goes first, matching the order read expects.
        buf.putInt(bytes.length);
        buf.put(bytes);
    }
}
