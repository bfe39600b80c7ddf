/*
 * Encodes a WaitingDevice as its id string followed by an 8-byte unsigned asked-at value. The
 * size, write and read methods keep that two-field order, and read relies on left-to-right
 * argument evaluation to take the string first.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeWaitingDevice implements FfiConverterRustBuffer<WaitingDevice> {
    public static final FfiConverterTypeWaitingDevice INSTANCE = new FfiConverterTypeWaitingDevice();
    private FfiConverterTypeWaitingDevice() {
    }

    @Override
    public long allocationSize_I7RO_PI(WaitingDevice value) {
        // The size is the id string's size plus a constant 8 for the unsigned long, so a 10-byte
        // encoded id gives 18.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getAskedAt_s_VKNKU());
    }

    @Override
    public void write(WaitingDevice value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        // Written after the id; read expects the string first.
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getAskedAt_s_VKNKU(), buf);
    }

    @Override
    public WaitingDevice read(ByteBuffer buf) {
        // the trailing null fills the synthetic constructor marker
        return new WaitingDevice(FfiConverterString.INSTANCE.read(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), null);
    }

    @Override
    public WaitingDevice lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public WaitingDevice liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(WaitingDevice value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(WaitingDevice value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
