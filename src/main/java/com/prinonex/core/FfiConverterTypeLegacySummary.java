/*
 * Converts a LegacySummary to and from the byte layout used across the native boundary. read pulls
 * eight fields from a ByteBuffer in a fixed order, write emits the same eight in the same order,
 * and allocationSize_I7RO_PI adds up the bytes each field needs so a buffer can be sized before
 * writing. The layout carries no field names, so the three methods must agree on field order and
 * on which converter handles each field. The lift and lower methods forward to the
 * FfiConverterRustBuffer defaults unchanged.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

/** Wire converter for {@link LegacySummary}. */
public final class FfiConverterTypeLegacySummary
        implements FfiConverterRustBuffer<LegacySummary> {

    /**
     * Single shared instance; the class holds no fields, so one object can serve every caller.
     */
    public static final FfiConverterTypeLegacySummary INSTANCE =
            new FfiConverterTypeLegacySummary();

    /**
     * Private so that INSTANCE is the only object of this class.
     */
    private FfiConverterTypeLegacySummary() {
    }

    @Override
    public LegacySummary read(ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, so each read consumes the next field
        // from buf, and this order must match write. The last constructor argument is passed as
        // null and has no bytes on the wire.
        return new LegacySummary(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
                FfiConverterOptionalULong.INSTANCE.read(buf),
                FfiConverterOptionalULong.INSTANCE.read(buf),
                FfiConverterOptionalULong.INSTANCE.read(buf),
                null);
    }

    @Override
    public void write(LegacySummary value, ByteBuffer buf) {
        // Wire order is vault id, optional vault name, account id, email, wait days, then the
        // three optional unsigned longs for requested, release and released.
        FfiConverterString.INSTANCE.write(value.getVaultId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getVaultName(), buf);
        FfiConverterString.INSTANCE.write(value.getAccountId(), buf);
        FfiConverterString.INSTANCE.write(value.getEmail(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getWaitDays_pVg5ArA(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getRequestedAt_6VbMDqA(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getReleaseAt_6VbMDqA(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getReleasedAt_6VbMDqA(), buf);
    }

    /**
     * Sums each field's encoded size in the same order as write; a field added to write without a
     * matching term here leaves the total short of what write emits.
     */
    @Override
    public long allocationSize_I7RO_PI(LegacySummary value) {
        long total = 0L;
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getVaultId());
        total += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getVaultName());
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAccountId());
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEmail());
        total += FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getWaitDays_pVg5ArA());
        total += FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getRequestedAt_6VbMDqA());
        total += FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getReleaseAt_6VbMDqA());
        total += FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getReleasedAt_6VbMDqA());
        return total;
    }

    /**
     * Each of the four lift and lower overrides only forwards to the interface default, so the
     * conversion logic lives in read, write and the shared interface.
     */
    @Override
    public LegacySummary lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public LegacySummary liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(LegacySummary value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LegacySummary value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
