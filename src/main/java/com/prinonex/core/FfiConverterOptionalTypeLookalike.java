/*
 * Encodes an optional lookalike value as a presence byte, 0 or 1, followed when present by the
 * lookalike converter's bytes, and decodes it the same way.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeLookalike implements FfiConverterRustBuffer<Lookalike> {
    public static final FfiConverterOptionalTypeLookalike INSTANCE = new FfiConverterOptionalTypeLookalike();

    private FfiConverterOptionalTypeLookalike() {}

    @Override
    public Lookalike read(final ByteBuffer buf) {
        return buf.get() == (byte) 0 ? null : FfiConverterTypeLookalike.INSTANCE.read(buf);
    }

    @Override
    public long allocationSize_I7RO_PI(final Lookalike value) {
        if (value == null) {
            return 1L;
        } else {
            // The reported size counts the tag too; a lookalike taking 12 bytes gives 13, null
            // gives 1.
            return 1L + FfiConverterTypeLookalike.INSTANCE.allocationSize_I7RO_PI(value);
        }
    }

    @Override
    public void write(final Lookalike value, final ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeLookalike.INSTANCE.write(value, buf);
        }
    }
}
