/*
 * Serializes LegacyOverview as two sequences of LegacySummary followed by an optional UInt,
 * reusing one sequence converter for both lists. Size, write and read walk the three fields in the
 * same order.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeLegacyOverview implements FfiConverterRustBuffer<LegacyOverview> {
    public static final FfiConverterTypeLegacyOverview INSTANCE = new FfiConverterTypeLegacyOverview();

    private FfiConverterTypeLegacyOverview() {}

    /**
     * The optional count is sized by FfiConverterOptionalUInt rather than the plain UInt
     * converter, so how an absent value is encoded is that converter's concern, not this class's.
     */
    @Override
    public long allocationSize_I7RO_PI(LegacyOverview value) {
        return (
            (((FfiConverterSequenceTypeLegacySummary.INSTANCE.allocationSize_I7RO_PI(value.getContacts())) +
            (FfiConverterSequenceTypeLegacySummary.INSTANCE.allocationSize_I7RO_PI(value.getVaults()))) +
            (FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getInactivityMonths_0hXNFcg())))
        );
    }

    @Override
    public LegacyOverview lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public LegacyOverview liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public void write(LegacyOverview value, ByteBuffer buf) {
            FfiConverterSequenceTypeLegacySummary.INSTANCE.write(value.getContacts(), buf);
            FfiConverterSequenceTypeLegacySummary.INSTANCE.write(value.getVaults(), buf);
            FfiConverterOptionalUInt.INSTANCE.write(value.getInactivityMonths_0hXNFcg(), buf);
    }

    /**
     * Contacts and vaults share one LegacySummary sequence converter, so only the order of these
     * two reads, matching write, decides which list lands in which slot.
     */
    @Override
    public LegacyOverview read(ByteBuffer buf) {
        return new LegacyOverview(
            FfiConverterSequenceTypeLegacySummary.INSTANCE.read(buf),
            FfiConverterSequenceTypeLegacySummary.INSTANCE.read(buf),
            FfiConverterOptionalUInt.INSTANCE.read(buf),
            null
        );
    }

    @Override
    public RustBuffer.ByValue lower(LegacyOverview value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LegacyOverview value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
