/*
 * Serializes PayloadEnum values as a four-byte tag (1 empty, 2 bytes, 3 absent); the bytes variant
 * adds a four-byte length and the raw bytes. write and allocationSize branch on the same three
 * subclasses, and read reverses write.
 */
package com.obvarel.core;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

import unnamed.Branches;
import unnamed.ErrorHelper;
import unnamed.PayloadAbsent;
import unnamed.PayloadBytes;
import unnamed.PayloadEmpty;
import unnamed.PayloadEnum;

public final class PayloadEnumConverter implements FfiConverterRustBuffer {
    public static final PayloadEnumConverter instance = new PayloadEnumConverter();

    @Override
    public Object read(ByteBuffer buf) {
        // Tags start at 1, so any other tag, 0 included, falls through to ErrorHelper.fail.
        int i = buf.getInt();
        switch (i) {
            case 1:
                return PayloadEmpty.INSTANCE;
            case 2:
                byte[] array = new byte[buf.getInt()];
                buf.get(array);
                return new PayloadBytes(array);
            case 3:
                return PayloadAbsent.INSTANCE;
        }
        ErrorHelper.fail("invalid enum value, something is very wrong!!");
        // This return only satisfies the compiler and is reached only if ErrorHelper.fail returns.
        return null;
    }

    @Override
    public Object lift(RustBuffer.ByValue value) {
        return (PayloadEnum) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) throws CharacterCodingException {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer((PayloadEnum) value);
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        PayloadEnum payload = (PayloadEnum) value;

        if (payload instanceof PayloadEmpty) {
            return 4;
        } else if (payload instanceof PayloadBytes) {
            // Tag plus length prefix: a 3-byte payload needs 4 + 4 + 3 = 11 bytes.
            return 8L + ((PayloadBytes) payload).bytes.length;
        } else if (payload instanceof PayloadAbsent) {
            return 4;
        } else {
            // Any other PayloadEnum subtype goes to Branches.unmatched; the 0 only satisfies the
            // return type.
            Branches.unmatched();
            return 0;
        }
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        PayloadEnum payload = (PayloadEnum) value;

        if (payload instanceof PayloadEmpty) {
            // These tag values must stay in step with the cases in read.
            buf.putInt(1);
        } else if (payload instanceof PayloadBytes) {
            buf.putInt(2);

            byte[] bytes = ((PayloadBytes) payload).bytes;
            buf.putInt(bytes.length);
            buf.put(bytes);
        } else if (payload instanceof PayloadAbsent) {
            buf.putInt(3);
        } else {
            Branches.unmatched();
        }
    }
}
