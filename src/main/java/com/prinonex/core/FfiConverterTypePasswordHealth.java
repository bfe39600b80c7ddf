/*
 * Converts PasswordHealth to and from a byte buffer: a sequence of item summaries for weak
 * entries, a sequence of sequences for reused ones, a sequence for insecure ones, an unsigned int
 * from getChecked_pVg5ArA, and a string-to-string map of change pages.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypePasswordHealth implements FfiConverterRustBuffer<PasswordHealth> {
    public static final FfiConverterTypePasswordHealth INSTANCE = new FfiConverterTypePasswordHealth();

    private FfiConverterTypePasswordHealth() {
    }

    @Override
    public PasswordHealth read(ByteBuffer buf) {
        // The reused field is a list of lists, so it uses its own nested-sequence converter. The
        // sixth constructor argument is given null and is not part of the buffer.
        return new PasswordHealth(
            FfiConverterSequenceTypeItemSummary.INSTANCE.read(buf),
            FfiConverterSequenceSequenceTypeItemSummary.INSTANCE.read(buf),
            FfiConverterSequenceTypeItemSummary.INSTANCE.read(buf),
            FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
            FfiConverterMapStringString.INSTANCE.read(buf),
            null
        );
    }

    @Override
    public long allocationSize_I7RO_PI(PasswordHealth value) {
        return (
            FfiConverterSequenceTypeItemSummary.INSTANCE.allocationSize_I7RO_PI(value.getWeak()) +
            FfiConverterSequenceSequenceTypeItemSummary.INSTANCE.allocationSize_I7RO_PI(value.getReused()) +
            FfiConverterSequenceTypeItemSummary.INSTANCE.allocationSize_I7RO_PI(value.getInsecure()) +
            FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getChecked_pVg5ArA()) +
            FfiConverterMapStringString.INSTANCE.allocationSize_I7RO_PI(value.getChangePages())
        );
    }


    @Override
    public void write(PasswordHealth value, ByteBuffer buf) {
        FfiConverterSequenceTypeItemSummary.INSTANCE.write(value.getWeak(), buf);
        FfiConverterSequenceSequenceTypeItemSummary.INSTANCE.write(value.getReused(), buf);
        FfiConverterSequenceTypeItemSummary.INSTANCE.write(value.getInsecure(), buf);
        // The unsigned int and the map follow the three sequences, matching the fourth and fifth
        // reads.
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getChecked_pVg5ArA(), buf);
        FfiConverterMapStringString.INSTANCE.write(value.getChangePages(), buf);
    }

}
