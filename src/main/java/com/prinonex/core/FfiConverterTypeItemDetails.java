/*
 * Converts ItemDetails to and from the flat byte layout carried in a RustBuffer by handing each
 * field to the converter for its type. allocationSize_I7RO_PI, write and read all walk the same
 * ten fields in the same order: summary, fields, websites, notes, tags, two ULong values, a UInt,
 * passkeys and files. FfiConverterTypeItemSummary encodes the summary, so a layout change there
 * also shifts every later field in this layout.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeItemDetails implements FfiConverterRustBuffer<ItemDetails> {
    /**
     * The class keeps no fields, so one shared instance serves every caller, and the private
     * constructor keeps it to that one.
     */
    public static final FfiConverterTypeItemDetails INSTANCE = new FfiConverterTypeItemDetails();

    private FfiConverterTypeItemDetails() {}

    /**
     * Adds up each field converter's size for the value. Every term here matches one write call
     * below, so adding a field to write without adding its term here leaves the sum without that
     * field's size.
     */
    @Override
    public long allocationSize_I7RO_PI(ItemDetails value) {
        return (
            ((((((((((FfiConverterTypeItemSummary.INSTANCE.allocationSize_I7RO_PI(value.getSummary())) +
            (FfiConverterSequenceTypeFieldDetails.INSTANCE.allocationSize_I7RO_PI(value.getFields()))) +
            (FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getWebsites()))) +
            (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getNotes()))) +
            (FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getTags()))) +
            (FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getCreatedAt_s_VKNKU()))) +
            (FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getUpdatedAt_s_VKNKU()))) +
            (FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getPasswordChanges_pVg5ArA()))) +
            (FfiConverterSequenceTypePasskeyDetails.INSTANCE.allocationSize_I7RO_PI(value.getPasskeys()))) +
            (FfiConverterSequenceTypeFileDetails.INSTANCE.allocationSize_I7RO_PI(value.getFiles())))
        );
    }

    /**
     * Forwards unchanged to the FfiConverterRustBuffer default, as do liftFromRustBuffer, lower
     * and lowerIntoRustBuffer; none of the four overrides adds behavior of its own.
     */
    @Override
    public ItemDetails lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public ItemDetails liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public void write(ItemDetails value, ByteBuffer buf) {
            // This order is the wire contract, because read consumes fields in exactly this
            // sequence. For example, swapping the fields and websites lines here without changing
            // read would hand the websites bytes to the FieldDetails sequence reader.
            FfiConverterTypeItemSummary.INSTANCE.write(value.getSummary(), buf);
            FfiConverterSequenceTypeFieldDetails.INSTANCE.write(value.getFields(), buf);
            FfiConverterSequenceString.INSTANCE.write(value.getWebsites(), buf);
            FfiConverterString.INSTANCE.write(value.getNotes(), buf);
            FfiConverterSequenceString.INSTANCE.write(value.getTags(), buf);
            FfiConverterULong.INSTANCE.write_4PLdz1A(value.getCreatedAt_s_VKNKU(), buf);
            FfiConverterULong.INSTANCE.write_4PLdz1A(value.getUpdatedAt_s_VKNKU(), buf);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getPasswordChanges_pVg5ArA(), buf);
            FfiConverterSequenceTypePasskeyDetails.INSTANCE.write(value.getPasskeys(), buf);
            FfiConverterSequenceTypeFileDetails.INSTANCE.write(value.getFiles(), buf);
    }

    @Override
    public ItemDetails read(ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, and all the converters share buf, so
        // this argument order is the order in which bytes are consumed.
        return new ItemDetails(
            FfiConverterTypeItemSummary.INSTANCE.read(buf),
            FfiConverterSequenceTypeFieldDetails.INSTANCE.read(buf),
            FfiConverterSequenceString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterSequenceString.INSTANCE.read(buf),
            FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
            FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
            FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
            FfiConverterSequenceTypePasskeyDetails.INSTANCE.read(buf),
            FfiConverterSequenceTypeFileDetails.INSTANCE.read(buf),
            null
        );
    }

    @Override
    public RustBuffer.ByValue lower(ItemDetails value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ItemDetails value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
