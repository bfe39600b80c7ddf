/*
 * Converts unsigned bytes between a raw byte and the boxed UByte values that the generic
 * FfiConverter interface handles as Object. The suffixed methods work on the plain byte. The
 * Object overrides unwrap with UnsignedBoxes.value, call the matching suffixed method, and wrap
 * results with UnsignedBoxes.box. Every encoded value takes exactly one byte.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

import kotlin.UByte;

// unsigned bytes cross the boundary as their signed bit pattern
public final class FfiConverterUByte implements FfiConverter {
    public static final FfiConverterUByte INSTANCE = new FfiConverterUByte();
    private FfiConverterUByte() {
    }

    public byte lift_Wa3L5BU_2(byte value) {
        return value;
    }

    /**
     * Narrowing keeps only the low 8 bits, so 255 becomes the byte -1, which has the same bits as
     * unsigned 255, and 256 becomes 0.
     */
    public final byte lift_Wa3L5BU(int value) {
        return (byte) value;
    }

    public byte read_Wa3L5BU(ByteBuffer buf) {
        return lift_Wa3L5BU_2(buf.get());
    }

    public Byte lower_7apg3OU(byte value) {
        return value;
    }

    public long allocationSize_qRK8ubM(byte value) {
        return 1L;
    }

    public void write_0ky7B_Q(byte value, ByteBuffer buf) {
        buf.put(value);
    }

    @Override
    public Object lift(Object value) {
        // Accepts any Number and keeps its low 8 bits via byteValue; for example, 300 becomes 44.
        return UnsignedBoxes.box(lift_Wa3L5BU_2(((Number) value).byteValue()));
    }

    @Override
    public Object read(ByteBuffer buf) {
        return UnsignedBoxes.box(read_Wa3L5BU(buf));
    }

    @Override
    public Object lower(Object value) {
        return this.lower_7apg3OU(UnsignedBoxes.value((UByte) value));
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return this.allocationSize_qRK8ubM(UnsignedBoxes.value((UByte) value));
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        this.write_0ky7B_Q(UnsignedBoxes.value((UByte) value), buf);
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return UnsignedBoxes.box(liftFromRustBuffer_Wa3L5BU(rbuf));
    }

    public byte liftFromRustBuffer_Wa3L5BU(RustBuffer.ByValue rbuf) {
        // The default returns Object, and the cast to UByte assumes it produced one through this
        // converter's own read.
        return UnsignedBoxes.value((UByte) FfiConverter.super.liftFromRustBuffer(rbuf));
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer_7apg3OU(UnsignedBoxes.value((UByte) value));
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_7apg3OU(byte value) {
        // Boxes the byte back to UByte before calling the default, because the default works on
        // Object values.
        return FfiConverter.super.lowerIntoRustBuffer(UnsignedBoxes.box(value));
    }
}
