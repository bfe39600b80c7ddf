/*
 * Converts a Lookalike to and from two consecutive strings, page then imitates. read, write and
 * the size sum all use that order through one shared instance.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

/** Wire converter for {@link Lookalike}. */
public final class FfiConverterTypeLookalike
        implements FfiConverterRustBuffer<Lookalike> {

    public static final FfiConverterTypeLookalike INSTANCE =
            new FfiConverterTypeLookalike();

    private FfiConverterTypeLookalike() {
    }

    @Override
    public Lookalike read(ByteBuffer buf) {
        // The first string read becomes the page and the second the imitated value, so this order
        // must mirror write.
        return new Lookalike(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public void write(Lookalike value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getPage(), buf);
        FfiConverterString.INSTANCE.write(value.getImitates(), buf);
    }

    /**
     * The size is the sum of the two strings' encoded sizes as reported by the string converter.
     */
    @Override
    public long allocationSize_I7RO_PI(Lookalike value) {
        long total = 0L;
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPage());
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getImitates());
        return total;
    }

    /**
     * The lift and lower overrides forward to the FfiConverterRustBuffer defaults unchanged.
     */
    @Override
    public Lookalike lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public Lookalike liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(Lookalike value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Lookalike value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
