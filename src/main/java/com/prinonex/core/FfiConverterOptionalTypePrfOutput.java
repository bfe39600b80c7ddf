/*
 * Makes a PrfOutput value optional in the buffer by prefixing a 0 or 1 byte, and only after a 1
 * does the PrfOutput converter's encoding follow.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypePrfOutput implements FfiConverterRustBuffer<PrfOutput> {
    public static final FfiConverterOptionalTypePrfOutput INSTANCE = new FfiConverterOptionalTypePrfOutput();

    private FfiConverterOptionalTypePrfOutput() {}

    @Override
    public PrfOutput read(final ByteBuffer buf) {
        return buf.get() == (byte) 0 ? null : FfiConverterTypePrfOutput.INSTANCE.read(buf);
    }

    @Override
    public long allocationSize_I7RO_PI(final PrfOutput value) {
        if (value == null) {
            return 1L;
        } else {
            // Size is 1 for the tag plus the inner size, so a PrfOutput needing 50 bytes reports
            // 51.
            return 1L + FfiConverterTypePrfOutput.INSTANCE.allocationSize_I7RO_PI(value);
        }
    }

    @Override
    public void write(final PrfOutput value, final ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypePrfOutput.INSTANCE.write(value, buf);
        }
    }
}
