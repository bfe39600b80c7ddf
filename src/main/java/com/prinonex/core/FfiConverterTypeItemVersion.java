/*
 * Encodes ItemVersion as two ULong values, a string sequence and a nested ItemDetails, in that
 * order for sizing, writing and reading. FfiConverterTypeItemDetails handles the nested item
 * entirely, so its whole layout, including its ItemSummary, is embedded inside this one.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeItemVersion implements FfiConverterRustBuffer<ItemVersion> {
    public static final FfiConverterTypeItemVersion INSTANCE = new FfiConverterTypeItemVersion();

    private FfiConverterTypeItemVersion() {}

    /**
     * The nested item's size comes from the details converter's own sum, so it grows with that
     * item's fields, websites, tags, passkeys and files.
     */
    @Override
    public long allocationSize_I7RO_PI(ItemVersion value) {
        return (
            ((((FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getRevision_s_VKNKU())) +
            (FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getReplacedAt_s_VKNKU()))) +
            (FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getChanged()))) +
            (FfiConverterTypeItemDetails.INSTANCE.allocationSize_I7RO_PI(value.getItem())))
        );
    }

    @Override
    public ItemVersion lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public ItemVersion liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public void write(ItemVersion value, ByteBuffer buf) {
            FfiConverterULong.INSTANCE.write_4PLdz1A(value.getRevision_s_VKNKU(), buf);
            FfiConverterULong.INSTANCE.write_4PLdz1A(value.getReplacedAt_s_VKNKU(), buf);
            FfiConverterSequenceString.INSTANCE.write(value.getChanged(), buf);
            FfiConverterTypeItemDetails.INSTANCE.write(value.getItem(), buf);
    }

    /**
     * Nothing in the bytes tells the two ULong values apart. Because arguments are evaluated left
     * to right, the first value read fills the first constructor argument, which matches the order
     * of the two ULong writes above.
     */
    @Override
    public ItemVersion read(ByteBuffer buf) {
        return new ItemVersion(
            FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
            FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
            FfiConverterSequenceString.INSTANCE.read(buf),
            FfiConverterTypeItemDetails.INSTANCE.read(buf),
            null
        );
    }

    @Override
    public RustBuffer.ByValue lower(ItemVersion value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ItemVersion value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
