/*
 * Reads and writes an item details value that may be null, using a tag byte of 0 or 1 ahead of the
 * item details encoding, which appears only after a 1.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeItemDetails implements FfiConverterRustBuffer<ItemDetails> {
    public static final FfiConverterOptionalTypeItemDetails INSTANCE = new FfiConverterOptionalTypeItemDetails();

    private FfiConverterOptionalTypeItemDetails() {}

    @Override
    public ItemDetails read(final ByteBuffer buf) {
        return buf.get() == (byte) 0 ? null : FfiConverterTypeItemDetails.INSTANCE.read(buf);
    }

    @Override
    public long allocationSize_I7RO_PI(final ItemDetails value) {
        if (value == null) {
            return 1L;
        } else {
            // Size is the tag byte plus the inner size, so a value taking 40 bytes reports 41.
            return 1L + FfiConverterTypeItemDetails.INSTANCE.allocationSize_I7RO_PI(value);
        }
    }

    @Override
    public void write(final ItemDetails value, final ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeItemDetails.INSTANCE.write(value, buf);
        }
    }
}
