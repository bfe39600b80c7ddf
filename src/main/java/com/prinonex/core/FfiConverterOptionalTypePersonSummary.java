/*
 * Moves a nullable person summary through a byte buffer as a tag byte, 0 for null and 1 otherwise,
 * with the person summary encoding following only the 1.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypePersonSummary implements FfiConverterRustBuffer<PersonSummary> {
    public static final FfiConverterOptionalTypePersonSummary INSTANCE = new FfiConverterOptionalTypePersonSummary();

    private FfiConverterOptionalTypePersonSummary() {}

    @Override
    public PersonSummary read(final ByteBuffer buf) {
        return buf.get() == (byte) 0 ? null : FfiConverterTypePersonSummary.INSTANCE.read(buf);
    }

    @Override
    public long allocationSize_I7RO_PI(final PersonSummary value) {
        if (value == null) {
            return 1L;
        } else {
            return 1L + FfiConverterTypePersonSummary.INSTANCE.allocationSize_I7RO_PI(value);
        }
    }

    @Override
    public void write(final PersonSummary value, final ByteBuffer buf) {
        if (value == null) {
            // For null only the tag is written, one byte, matching the size returned for null.
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypePersonSummary.INSTANCE.write(value, buf);
        }
    }
}
