package com.prinonex.core;

import java.nio.ByteBuffer;

import unnamed.ShareLinkOptions;

/**
 * Handles a nullable ShareLinkOptions, sent as a tag byte and then its value field through
 * FfiConverterUInt.
 */
public final class FfiConverterOptionalUInt implements FfiConverterRustBuffer<ShareLinkOptions> {
    public static final FfiConverterOptionalUInt INSTANCE = new FfiConverterOptionalUInt();

    private FfiConverterOptionalUInt() {
    }

    @Override
    public long allocationSize_I7RO_PI(ShareLinkOptions shareLinkOptions) {
        // Null takes exactly one byte. A present value takes 1 plus the FfiConverterUInt size of
        // its value field.
        if (shareLinkOptions == null) {
            return 1L;
        }
        return 1 + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(shareLinkOptions.value);
    }

    @Override
    public ShareLinkOptions lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public ShareLinkOptions liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverter.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(ShareLinkOptions shareLinkOptions) {
        return FfiConverterRustBuffer.super.lower(shareLinkOptions);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ShareLinkOptions shareLinkOptions) {
        return FfiConverter.super.lowerIntoRustBuffer(shareLinkOptions);
    }

    @Override
    public ShareLinkOptions read(ByteBuffer byteBuffer) {
        // Only a zero tag means null; any other tag byte is read as present and the value follows.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return new ShareLinkOptions(FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer));
    }

    @Override
    public void write(ShareLinkOptions shareLinkOptions, ByteBuffer byteBuffer) {
        if (shareLinkOptions == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        // The tag must come before the value, because read decides from it whether to read
        // anything more.
        byteBuffer.put((byte) 1);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(shareLinkOptions.value, byteBuffer);
    }
}
