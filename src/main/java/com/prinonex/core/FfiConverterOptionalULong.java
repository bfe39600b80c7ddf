package com.prinonex.core;

import java.nio.ByteBuffer;

import unnamed.ColorEquality;

/**
 * Handles a nullable ColorEquality, sent as a tag byte and then its value field through
 * FfiConverterULong.
 */
public final class FfiConverterOptionalULong implements FfiConverterRustBuffer<ColorEquality> {
    public static final FfiConverterOptionalULong INSTANCE = new FfiConverterOptionalULong();

    private FfiConverterOptionalULong() {
    }

    @Override
    public long allocationSize_I7RO_PI(ColorEquality colorEquality) {
        // Null takes exactly one byte. A present value takes 1 plus the FfiConverterULong size of
        // its value field.
        if (colorEquality == null) {
            return 1L;
        }
        return 1 + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(colorEquality.value);
    }

    @Override
    public ColorEquality lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public ColorEquality liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverter.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(ColorEquality colorEquality) {
        return FfiConverterRustBuffer.super.lower(colorEquality);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ColorEquality colorEquality) {
        return FfiConverter.super.lowerIntoRustBuffer(colorEquality);
    }

    @Override
    public ColorEquality read(ByteBuffer byteBuffer) {
        // Only a zero tag means null; the tag byte is consumed in both cases.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return new ColorEquality(FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer));
    }

    @Override
    public void write(ColorEquality colorEquality, ByteBuffer byteBuffer) {
        if (colorEquality == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        // Writing 1 before the value keeps the layout symmetric with read, which checks the tag
        // first.
        byteBuffer.put((byte) 1);
        FfiConverterULong.INSTANCE.write_4PLdz1A(colorEquality.value, byteBuffer);
    }
}
