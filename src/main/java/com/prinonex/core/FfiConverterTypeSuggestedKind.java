/*
 * Encodes each SuggestedKind constant as a 4-byte integer equal to its ordinal plus one, and
 * decodes it back by indexing values().
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class FfiConverterTypeSuggestedKind implements FfiConverterRustBuffer<SuggestedKind> {
    public static final FfiConverterTypeSuggestedKind INSTANCE = new FfiConverterTypeSuggestedKind();

    private FfiConverterTypeSuggestedKind() {
    }

    @Override
    public long allocationSize(SuggestedKind value) {
        Objects.requireNonNull(value, "value");
        return 4L;
    }

    @Override
    public SuggestedKind read(ByteBuffer buf) {
        Objects.requireNonNull(buf, "buf");
        try {
            // Wire values start at 1, so 1 maps to values()[0]. A 0, or a value past the last
            // constant, gives an out-of-range index, which is rethrown as a RuntimeException.
            return SuggestedKind.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(SuggestedKind value, ByteBuffer buf) {
        Objects.requireNonNull(value, "value");
        Objects.requireNonNull(buf, "buf");
        buf.putInt(value.ordinal() + 1);
    }
}
