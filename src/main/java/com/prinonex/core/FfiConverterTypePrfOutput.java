/*
 * Sizes, encodes and decodes a PrfOutput as two values in a row: a required byte array followed by
 * an optional byte array. Each of the three methods hands the fields to the byte-array converters
 * in that order, so the size computed by allocationSize_I7RO_PI lines up with what write emits and
 * read consumes.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class FfiConverterTypePrfOutput implements FfiConverterRustBuffer<PrfOutput> {
    public static final FfiConverterTypePrfOutput INSTANCE = new FfiConverterTypePrfOutput();

    private FfiConverterTypePrfOutput() {
    }

    @Override
    public long allocationSize_I7RO_PI(PrfOutput value) {
        Objects.requireNonNull(value, "value");
        long sz = 0L;
        sz += FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getFirst());
        sz += FfiConverterOptionalByteArray.INSTANCE.allocationSize_I7RO_PI(value.getSecond());
        return sz;
    }

    @Override
    public PrfOutput read(ByteBuffer buf) {
        Objects.requireNonNull(buf, "buf");
        // Arguments are evaluated left to right, so first is read before second, matching the
        // order used by write.
        PrfOutput result = new PrfOutput(FfiConverterByteArray.INSTANCE.read(buf), FfiConverterOptionalByteArray.INSTANCE.read(buf));
        return result;
    }

    @Override
    public void write(PrfOutput value, ByteBuffer buf) {
        Objects.requireNonNull(value, "value");
        Objects.requireNonNull(buf, "buf");
        FfiConverterByteArray.INSTANCE.write(value.getFirst(), buf);
        FfiConverterOptionalByteArray.INSTANCE.write(value.getSecond(), buf);
    }
}
