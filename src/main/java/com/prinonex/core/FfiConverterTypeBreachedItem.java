/*
 * Encodes a BreachedItem as its item, handled by FfiConverterTypeItemSummary, followed by its
 * count, handled by FfiConverterULong. allocationSize_I7RO_PI, write and read all take the two
 * fields in that order. The lift and lower methods defer to the FfiConverterRustBuffer defaults.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeBreachedItem implements FfiConverterRustBuffer<BreachedItem> {
    public static final FfiConverterTypeBreachedItem INSTANCE = new FfiConverterTypeBreachedItem();

    private FfiConverterTypeBreachedItem() {
    }

    @Override
    public long allocationSize_I7RO_PI(BreachedItem value) {
        FfiConverterTypeItemSummary ffiConverterTypeItemSummary = FfiConverterTypeItemSummary.INSTANCE;
        return ffiConverterTypeItemSummary.allocationSize_I7RO_PI(value.getItem()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getCount_s_VKNKU());
    }

    @Override
    public BreachedItem read(ByteBuffer buf) {
        // The argument order matches write, item first and then count; reading them the other way
        // round would misplace every later byte in the buffer.
        return new BreachedItem(FfiConverterTypeItemSummary.INSTANCE.read(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), null);
    }

    @Override
    public void write(BreachedItem value, ByteBuffer buf) {
        FfiConverterTypeItemSummary.INSTANCE.write(value.getItem(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getCount_s_VKNKU(), buf);
    }

    @Override
    public BreachedItem lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public BreachedItem liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(BreachedItem value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(BreachedItem value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
