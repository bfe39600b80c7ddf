/*
 * Adds null support to the family summary converter by prefixing a one-byte flag, 0 when null and
 * 1 when a summary follows.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeFamilySummary implements FfiConverterRustBuffer<FamilySummary> {
    public static final FfiConverterOptionalTypeFamilySummary INSTANCE = new FfiConverterOptionalTypeFamilySummary();

    private FfiConverterOptionalTypeFamilySummary() {}

    @Override
    public FamilySummary read(final ByteBuffer buf) {
        return buf.get() == (byte) 0 ? null : FfiConverterTypeFamilySummary.INSTANCE.read(buf);
    }

    @Override
    public long allocationSize_I7RO_PI(final FamilySummary value) {
        if (value == null) {
            return 1L;
        } else {
            return 1L + FfiConverterTypeFamilySummary.INSTANCE.allocationSize_I7RO_PI(value);
        }
    }

    @Override
    public void write(final FamilySummary value, final ByteBuffer buf) {
        if (value == null) {
            // Null writes only the flag byte, matching the 1-byte size given for null and read
            // returning null on 0 without touching the summary reader.
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeFamilySummary.INSTANCE.write(value, buf);
        }
    }
}
