/*
 * Converts a nullable kotlin ULong to and from a byte buffer using a one-byte presence tag. A
 * present value is unboxed through UnsignedBoxes and handed to FfiConverterULong, so the reported
 * size is the inner size plus one, or exactly one for null. read relies on the tag written first
 * to decide whether any value bytes follow.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

import kotlin.ULong;

/**
 * Handles a nullable ULong, sent as a tag byte and then its value field through
 * FfiConverterULong.
 */
public final class FfiConverterOptionalULong implements FfiConverterRustBuffer<ULong> {
    public static final FfiConverterOptionalULong INSTANCE = new FfiConverterOptionalULong();

    private FfiConverterOptionalULong() {
    }

    @Override
    public long allocationSize_I7RO_PI(ULong colorEquality) {
        if (colorEquality == null) {
            return 1L;
        }
        // For a non-null value the result is 1 plus FfiConverterULong's size for that value, and
        // the extra byte is the tag that write puts first.
        return 1 + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(UnsignedBoxes.value(colorEquality));
    }

    @Override
    public ULong lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public ULong liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(ULong colorEquality) {
        return FfiConverterRustBuffer.super.lower(colorEquality);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ULong colorEquality) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(colorEquality);
    }

    @Override
    public ULong read(ByteBuffer byteBuffer) {
        // The tag byte is taken off the buffer before anything else. Zero ends the read with null,
        // and any other value is followed by a ULong read.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return UnsignedBoxes.box(FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer));
    }

    @Override
    public void write(ULong colorEquality, ByteBuffer byteBuffer) {
        // Writing 0 and returning at once keeps a null out of UnsignedBoxes.value and writes no
        // value bytes, as read expects.
        if (colorEquality == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        byteBuffer.put((byte) 1);
        FfiConverterULong.INSTANCE.write_4PLdz1A(UnsignedBoxes.value(colorEquality), byteBuffer);
    }
}
