/*
 * Frames a nullable item fields value in a byte buffer: one tag byte, 0 for null or 1 for present,
 * then for present values the item fields converter's own bytes.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeItemFields implements FfiConverterRustBuffer<ItemFields> {
    public static final FfiConverterOptionalTypeItemFields INSTANCE = new FfiConverterOptionalTypeItemFields();

    private FfiConverterOptionalTypeItemFields() {}

    @Override
    public ItemFields read(final ByteBuffer buf) {
        return buf.get() == (byte) 0 ? null : FfiConverterTypeItemFields.INSTANCE.read(buf);
    }

    @Override
    public long allocationSize_I7RO_PI(final ItemFields value) {
        if (value == null) {
            return 1L;
        } else {
            return 1L + FfiConverterTypeItemFields.INSTANCE.allocationSize_I7RO_PI(value);
        }
    }

    @Override
    public void write(final ItemFields value, final ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            // The 1 must go before the inner write because read inspects that byte first to decide
            // whether to decode.
            buf.put((byte) 1);
            FfiConverterTypeItemFields.INSTANCE.write(value, buf);
        }
    }
}
