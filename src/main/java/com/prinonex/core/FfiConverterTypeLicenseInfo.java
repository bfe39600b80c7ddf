/*
 * Converts a LicenseInfo to and from its wire form: two strings (id, then holder) followed by an
 * unsigned int seat count. read, write and allocationSize_I7RO_PI visit these fields in the same
 * order, and a single stateless INSTANCE handles every conversion.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

/** Wire converter for {@link LicenseInfo}. */
public final class FfiConverterTypeLicenseInfo
        implements FfiConverterRustBuffer<LicenseInfo> {

    public static final FfiConverterTypeLicenseInfo INSTANCE =
            new FfiConverterTypeLicenseInfo();

    private FfiConverterTypeLicenseInfo() {
    }

    @Override
    public LicenseInfo read(ByteBuffer buf) {
        // Arguments are read left to right, so id comes first and seats last; the trailing null
        // constructor argument has no field on the wire.
        return new LicenseInfo(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
                null);
    }

    @Override
    public void write(LicenseInfo value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterString.INSTANCE.write(value.getHolder(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getSeats_pVg5ArA(), buf);
    }

    /**
     * The total is the two string sizes plus the size reported for the seat count, which matches
     * the three fields that write emits.
     */
    @Override
    public long allocationSize_I7RO_PI(LicenseInfo value) {
        long total = 0L;
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId());
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getHolder());
        total += FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getSeats_pVg5ArA());
        return total;
    }

    /**
     * The lift and lower overrides only defer to the FfiConverterRustBuffer defaults and add no
     * behaviour of their own.
     */
    @Override
    public LicenseInfo lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public LicenseInfo liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(LicenseInfo value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LicenseInfo value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
