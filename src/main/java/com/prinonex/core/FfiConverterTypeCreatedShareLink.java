/*
 * Encodes a CreatedShareLink as its id string, its url string and then its expiry through
 * FfiConverterULong. Size, write and read walk the fields in that one order, and a single
 * FfiConverterString instance handles both strings. The lift and lower methods defer to the
 * FfiConverterRustBuffer defaults.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeCreatedShareLink implements FfiConverterRustBuffer<CreatedShareLink> {
    public static final FfiConverterTypeCreatedShareLink INSTANCE = new FfiConverterTypeCreatedShareLink();

    private FfiConverterTypeCreatedShareLink() {
    }

    @Override
    public long allocationSize_I7RO_PI(CreatedShareLink value) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        return ffiConverterString.allocationSize_I7RO_PI(value.getId()) + ffiConverterString.allocationSize_I7RO_PI(value.getUrl()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getExpiresAt_s_VKNKU());
    }

    @Override
    public CreatedShareLink read(ByteBuffer buf) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        // Arguments are evaluated left to right, so the first read is the id and the second is the
        // url. Because both are strings, only their position keeps them apart.
        return new CreatedShareLink(ffiConverterString.read(buf), ffiConverterString.read(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), null);
    }

    @Override
    public void write(CreatedShareLink value, ByteBuffer buf) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        // The id must be written before the url, and the url before the expiry, to match read.
        ffiConverterString.write(value.getId(), buf);
        ffiConverterString.write(value.getUrl(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getExpiresAt_s_VKNKU(), buf);
    }

    @Override
    public CreatedShareLink lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public CreatedShareLink liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(CreatedShareLink value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(CreatedShareLink value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
