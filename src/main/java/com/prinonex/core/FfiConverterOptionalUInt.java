/*
 * Sizes, writes and reads a nullable kotlin UInt in a byte buffer, and read undoes exactly what
 * write emits. A 0 tag stands for null. A 1 tag is followed by the value, which UnsignedBoxes
 * unwraps before FfiConverterUInt writes it and wraps again after FfiConverterUInt reads it. The
 * lift and lower overrides only pass through to the FfiConverterRustBuffer defaults.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

import kotlin.UInt;

/**
 * Handles a nullable UInt, sent as a tag byte and then its value field through
 * FfiConverterUInt.
 */
public final class FfiConverterOptionalUInt implements FfiConverterRustBuffer<UInt> {
    /**
     * This is the single shared instance, and it is stateless, so any caller can reuse it.
     */
    public static final FfiConverterOptionalUInt INSTANCE = new FfiConverterOptionalUInt();

    private FfiConverterOptionalUInt() {
    }

    @Override
    public long allocationSize_I7RO_PI(UInt shareLinkOptions) {
        // A null value reserves just the tag byte, so allocationSize(null) returns 1, which
        // matches the single 0 byte that write puts.
        if (shareLinkOptions == null) {
            return 1L;
        }
        return 1 + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(UnsignedBoxes.value(shareLinkOptions));
    }

    @Override
    public UInt lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public UInt liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(UInt shareLinkOptions) {
        return FfiConverterRustBuffer.super.lower(shareLinkOptions);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(UInt shareLinkOptions) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(shareLinkOptions);
    }

    @Override
    public UInt read(ByteBuffer byteBuffer) {
        // Only a 0 tag means null, so any other byte value makes read go on and consume a UInt.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return UnsignedBoxes.box(FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer));
    }

    @Override
    public void write(UInt shareLinkOptions, ByteBuffer byteBuffer) {
        if (shareLinkOptions == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        byteBuffer.put((byte) 1);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(UnsignedBoxes.value(shareLinkOptions), byteBuffer);
    }
}
