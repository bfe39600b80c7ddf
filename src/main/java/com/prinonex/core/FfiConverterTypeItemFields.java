/*
 * Encodes and decodes ItemFields: a title, a list of EditedField entries, websites, notes, tags
 * and a Boolean favorite flag. Each field goes to its type's converter, in one fixed order shared
 * by allocationSize_I7RO_PI, write and read.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeItemFields implements FfiConverterRustBuffer<ItemFields> {
    public static final FfiConverterTypeItemFields INSTANCE = new FfiConverterTypeItemFields();

    private FfiConverterTypeItemFields() {}

    /**
     * Sums the six per-field sizes, one term per write call below; the Boolean term comes from
     * allocationSize_I7RO_PI_2 on the Boolean converter.
     */
    @Override
    public long allocationSize_I7RO_PI(ItemFields value) {
        return (
            ((((((FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTitle())) +
            (FfiConverterSequenceTypeEditedField.INSTANCE.allocationSize_I7RO_PI(value.getFields()))) +
            (FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getWebsites()))) +
            (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getNotes()))) +
            (FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getTags()))) +
            (FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getFavorite())))
        );
    }

    @Override
    public ItemFields lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public ItemFields liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    /**
     * This order must mirror read exactly. The favorite flag goes last here, so it is also the
     * last value read back.
     */
    @Override
    public void write(ItemFields value, ByteBuffer buf) {
            FfiConverterString.INSTANCE.write(value.getTitle(), buf);
            FfiConverterSequenceTypeEditedField.INSTANCE.write(value.getFields(), buf);
            FfiConverterSequenceString.INSTANCE.write(value.getWebsites(), buf);
            FfiConverterString.INSTANCE.write(value.getNotes(), buf);
            FfiConverterSequenceString.INSTANCE.write(value.getTags(), buf);
            FfiConverterBoolean.INSTANCE.write(value.getFavorite(), buf);
    }

    @Override
    public ItemFields read(ByteBuffer buf) {
        // Arguments are evaluated left to right, so their order matches the write sequence above.
        // Title and notes both use the String converter, so swapping them would decode without any
        // error but put each text in the other's slot.
        return new ItemFields(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterSequenceTypeEditedField.INSTANCE.read(buf),
            FfiConverterSequenceString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterSequenceString.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf)
        );
    }

    @Override
    public RustBuffer.ByValue lower(ItemFields value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ItemFields value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
