/*
 * Encodes a nullable kotlin UByte as a one-byte presence tag, followed when present by the unboxed
 * value written through FfiConverterUByte. UnsignedBoxes converts between the boxed UByte that
 * callers pass and the primitive form the inner converter's methods take, on the size, write and
 * read paths alike.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

import kotlin.UByte;

public final class FfiConverterOptionalUByte implements FfiConverterRustBuffer<UByte> {
    public static final FfiConverterOptionalUByte INSTANCE = new FfiConverterOptionalUByte();

    private FfiConverterOptionalUByte() {
    }

    @Override
    public long allocationSize_I7RO_PI(UByte uByte) {
        if (uByte == null) {
            return 1L;
        }
        // For example, a present value needs the 1 tag byte plus whatever FfiConverterUByte
        // reports for it, while null needs only the 1.
        return 1 + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(UnsignedBoxes.value(uByte));
    }

    @Override
    public UByte lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public UByte liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(UByte ubyte) {
        return FfiConverterRustBuffer.super.lower(ubyte);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(UByte ubyte) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(ubyte);
    }

    @Override
    public UByte read(ByteBuffer byteBuffer) {
        // The tag is consumed first even for null, so the buffer position stays in step with what
        // write produced.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return UnsignedBoxes.box(FfiConverterUByte.INSTANCE.read_Wa3L5BU(byteBuffer));
    }

    @Override
    public void write(UByte ubyte, ByteBuffer byteBuffer) {
        // Returning right after the 0 tag keeps a null from reaching UnsignedBoxes.value.
        if (ubyte == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        byteBuffer.put((byte) 1);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(UnsignedBoxes.value(ubyte), byteBuffer);
    }
}
