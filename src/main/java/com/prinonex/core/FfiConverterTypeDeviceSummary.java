/*
 * Encodes a DeviceSummary as five fields in a fixed order: id string, optional name, created-at
 * and last-seen values through FfiConverterULong, and the current flag as a boolean.
 * allocationSize_I7RO_PI, write and read all follow that order field by field. The lift and lower
 * methods defer to the FfiConverterRustBuffer defaults.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDeviceSummary implements FfiConverterRustBuffer<DeviceSummary> {
    public static final FfiConverterTypeDeviceSummary INSTANCE = new FfiConverterTypeDeviceSummary();

    private FfiConverterTypeDeviceSummary() {
    }

    @Override
    public long allocationSize_I7RO_PI(DeviceSummary value) {
        // Sums each field's size. The name goes through FfiConverterOptionalString, so its size
        // comes from that converter rather than the plain string one.
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        return ffiConverterString.allocationSize_I7RO_PI(value.getId()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getName()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getCreatedAt_s_VKNKU()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getLastSeenAt_s_VKNKU()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getCurrent());
    }

    @Override
    public DeviceSummary read(ByteBuffer buf) {
        // The two FfiConverterULong reads must stay in this order; since both have the same type,
        // swapping them would silently exchange created-at and last-seen.
        return new DeviceSummary(FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterBoolean.INSTANCE.read(buf), null);
    }

    @Override
    public void write(DeviceSummary value, ByteBuffer buf) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        ffiConverterString.write(value.getId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getName(), buf);
        // Created-at is written before last-seen, as read expects.
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getCreatedAt_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getLastSeenAt_s_VKNKU(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getCurrent(), buf);
    }

    @Override
    public DeviceSummary lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public DeviceSummary liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(DeviceSummary value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(DeviceSummary value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
