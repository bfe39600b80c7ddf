/*
 * Encodes an ExportFormat enum as a 4-byte int holding its ordinal plus one. Decoding subtracts
 * one and indexes values().
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeExportFormat implements FfiConverterRustBuffer<ExportFormat> {
    public static final FfiConverterTypeExportFormat INSTANCE = new FfiConverterTypeExportFormat();

    private FfiConverterTypeExportFormat() {}

    @Override
    public ExportFormat lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public ExportFormat read(ByteBuffer buf) {
        try {
            // A stored 1 selects the first constant. A 0 gives index -1, and anything past the
            // constant count also falls out of range; both are caught below and rethrown as a
            // RuntimeException.
            return ExportFormat.values()[(buf.getInt() - 1)];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public RustBuffer.ByValue lower(ExportFormat value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public long allocationSize_I7RO_PI(ExportFormat value) {
        return 4L;
    }

    @Override
    public void write(ExportFormat value, ByteBuffer buf) {
        // The plus one here is undone by the minus one in read. putInt writes exactly the 4 bytes
        // that allocationSize_I7RO_PI reports.
        buf.putInt(value.ordinal() + 1);
    }
}
