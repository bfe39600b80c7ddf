/*
 * Converts KindCount, a label string followed by a UInt count, to and from RustBuffer bytes, with
 * size, write and read all in label-then-count order.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeKindCount implements FfiConverterRustBuffer<KindCount> {
    public static final FfiConverterTypeKindCount INSTANCE = new FfiConverterTypeKindCount();

    private FfiConverterTypeKindCount() {}

    /**
     * The size is the label's String size plus the UInt converter's size for the count.
     */
    @Override
    public long allocationSize_I7RO_PI(KindCount value) {
        return (
            ((FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getLabel())) +
            (FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getCount_pVg5ArA())))
        );
    }

    @Override
    public KindCount lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public KindCount liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    /**
     * The label must go first. read takes the String before the UInt, so writing the count first
     * would make the String converter start on the count's bytes.
     */
    @Override
    public void write(KindCount value, ByteBuffer buf) {
            FfiConverterString.INSTANCE.write(value.getLabel(), buf);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getCount_pVg5ArA(), buf);
    }

    @Override
    public KindCount read(ByteBuffer buf) {
        return new KindCount(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
            null
        );
    }

    @Override
    public RustBuffer.ByValue lower(KindCount value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(KindCount value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
