/*
 * Converts unsigned ints between a raw int and the boxed UInt values that the generic FfiConverter
 * interface handles as Object. The suffixed methods do the work on the plain int. The Object
 * overrides unwrap with UnsignedBoxes.value and wrap results with UnsignedBoxes.box. Each encoded
 * value is a fixed 4 bytes, written with putInt and read with getInt in the buffer's byte order.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

import kotlin.UInt;

// unsigned ints cross the boundary as their signed bit pattern
public final class FfiConverterUInt implements FfiConverter {
    public static final FfiConverterUInt INSTANCE = new FfiConverterUInt();
    private FfiConverterUInt() {
    }

    public int lift_OGnWXxg(int value) {
        return value;
    }

    public int read_OGnWXxg(ByteBuffer buf) {
        return lift_OGnWXxg(buf.getInt());
    }

    public Integer lower_WZ4Q5Ns(int value) {
        return value;
    }

    public long allocationSize_j8A87jM(int value) {
        // The size does not depend on the value; VaultSummary relies on this for its three counts.
        return 4L;
    }

    public void write_qim9Vi0(int value, ByteBuffer buf) {
        buf.putInt(value);
    }

    @Override
    public Object lift(Object value) {
        // intValue keeps the low 32 bits of any Number. For example, the Long 4294967295 becomes
        // -1, which has the same bits as the unsigned maximum.
        return UnsignedBoxes.box(lift_OGnWXxg(((Number) value).intValue()));
    }

    @Override
    public Object read(ByteBuffer buf) {
        return UnsignedBoxes.box(read_OGnWXxg(buf));
    }

    @Override
    public Object lower(Object value) {
        return this.lower_WZ4Q5Ns(UnsignedBoxes.value((UInt) value));
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return this.allocationSize_j8A87jM(UnsignedBoxes.value((UInt) value));
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        this.write_qim9Vi0(UnsignedBoxes.value((UInt) value), buf);
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return UnsignedBoxes.box(liftFromRustBuffer_OGnWXxg(rbuf));
    }

    public int liftFromRustBuffer_OGnWXxg(RustBuffer.ByValue rbuf) {
        // The cast to UInt assumes the default's Object result came from this converter's own
        // read.
        return UnsignedBoxes.value((UInt) FfiConverter.super.liftFromRustBuffer(rbuf));
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer_WZ4Q5Ns(UnsignedBoxes.value((UInt) value));
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_WZ4Q5Ns(int value) {
        // Boxes the int back to UInt because the default works on Object values.
        return FfiConverter.super.lowerIntoRustBuffer(UnsignedBoxes.box(value));
    }
}
