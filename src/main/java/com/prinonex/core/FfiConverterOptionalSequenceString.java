/*
 * Wraps the string-list converter so a list may be null: a leading byte of 0 marks null and 1
 * marks a list, whose encoding follows only in that case.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalSequenceString implements FfiConverterRustBuffer<java.util.List<String>> {
    public static final FfiConverterOptionalSequenceString INSTANCE = new FfiConverterOptionalSequenceString();

    private FfiConverterOptionalSequenceString() {}

    @Override
    public java.util.List<String> read(final ByteBuffer buf) {
        return buf.get() == (byte) 0 ? null : FfiConverterSequenceString.INSTANCE.read(buf);
    }

    @Override
    public long allocationSize_I7RO_PI(final java.util.List<String> value) {
        if (value == null) {
            return 1L;
        } else {
            // The extra 1 is the tag byte; e.g. a list needing 20 bytes takes 21, while null takes
            // just the tag.
            return 1L + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value);
        }
    }

    @Override
    public void write(final java.util.List<String> value, final ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterSequenceString.INSTANCE.write(value, buf);
        }
    }
}
