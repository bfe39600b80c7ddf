/*
 * Converts unsigned longs between a raw long and the boxed ULong values that the generic
 * FfiConverter interface handles as Object. The suffixed methods act on the plain long. The Object
 * overrides unwrap with UnsignedBoxes.value and wrap results with UnsignedBoxes.box. Each encoded
 * value is a fixed 8 bytes, written with putLong and read with getLong in the buffer's byte order.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

import kotlin.ULong;

// unsigned longs cross the boundary as their signed bit pattern
public final class FfiConverterULong implements FfiConverter {
    public static final FfiConverterULong INSTANCE = new FfiConverterULong();
    private FfiConverterULong() {
    }

    public long lift_I7RO_PI(long value) {
        return value;
    }

    public long read_I7RO_PI(ByteBuffer buf) {
        // Values above Long.MAX_VALUE come back as negative longs carrying the same bits; for
        // example, 2^64-1 reads as -1.
        return lift_I7RO_PI(buf.getLong());
    }

    public Long lower_VKZWuLQ(long value) {
        return value;
    }

    public long allocationSize_PUiSbYQ(long value) {
        // The size is fixed and does not depend on the value; WaitingDevice's size uses this 8.
        return 8L;
    }

    public void write_4PLdz1A(long value, ByteBuffer buf) {
        buf.putLong(value);
    }

    @Override
    public Object lift(Object value) {
        // longValue truncates wider numbers to their low 64 bits and drops the fractions of
        // floating-point ones.
        return UnsignedBoxes.box(lift_I7RO_PI(((Number) value).longValue()));
    }

    @Override
    public Object read(ByteBuffer buf) {
        return UnsignedBoxes.box(read_I7RO_PI(buf));
    }

    @Override
    public Object lower(Object value) {
        return this.lower_VKZWuLQ(UnsignedBoxes.value((ULong) value));
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return this.allocationSize_PUiSbYQ(UnsignedBoxes.value((ULong) value));
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        this.write_4PLdz1A(UnsignedBoxes.value((ULong) value), buf);
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return UnsignedBoxes.box(liftFromRustBuffer_I7RO_PI(rbuf));
    }

    public long liftFromRustBuffer_I7RO_PI(RustBuffer.ByValue rbuf) {
        // The cast to ULong assumes the default's Object result came from this converter's read.
        return UnsignedBoxes.value((ULong) FfiConverter.super.liftFromRustBuffer(rbuf));
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer_VKZWuLQ(UnsignedBoxes.value((ULong) value));
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_VKZWuLQ(long value) {
        return FfiConverter.super.lowerIntoRustBuffer(UnsignedBoxes.box(value));
    }
}
