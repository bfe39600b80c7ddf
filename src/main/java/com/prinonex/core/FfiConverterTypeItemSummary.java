/*
 * Serializes ItemSummary's thirteen fields through the String, Boolean and ULong converters.
 * allocationSize_I7RO_PI, write and read each walk the fields in one order: id, kind, kindLabel,
 * title, subtitle, site, favorite, archived, a ULong, vaultId, vault, readOnly and fillOnly.
 * FfiConverterTypeItemDetails writes this layout at the start of every ItemDetails, so a change
 * here also moves every byte after it in that layout.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeItemSummary implements FfiConverterRustBuffer<ItemSummary> {
    public static final FfiConverterTypeItemSummary INSTANCE = new FfiConverterTypeItemSummary();

    private FfiConverterTypeItemSummary() {}

    /**
     * Sums thirteen converter sizes, eight String, four Boolean and one ULong, and each term lines
     * up with one write call.
     */
    @Override
    public long allocationSize_I7RO_PI(ItemSummary value) {
        return (
            (((((((((((((FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId())) +
            (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getKind()))) +
            (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getKindLabel()))) +
            (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTitle()))) +
            (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSubtitle()))) +
            (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSite()))) +
            (FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getFavorite()))) +
            (FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getArchived()))) +
            (FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getTrashedAt_s_VKNKU()))) +
            (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getVaultId()))) +
            (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getVault()))) +
            (FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getReadOnly()))) +
            (FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getFillOnly())))
        );
    }

    @Override
    public ItemSummary lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public ItemSummary liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    /**
     * Eight of the thirteen fields are Strings, so most mistakes in this order still decode
     * without an error. For example, writing vault before vaultId would swap the two values on the
     * reading side with nothing to flag it.
     */
    @Override
    public void write(ItemSummary value, ByteBuffer buf) {
            FfiConverterString.INSTANCE.write(value.getId(), buf);
            FfiConverterString.INSTANCE.write(value.getKind(), buf);
            FfiConverterString.INSTANCE.write(value.getKindLabel(), buf);
            FfiConverterString.INSTANCE.write(value.getTitle(), buf);
            FfiConverterString.INSTANCE.write(value.getSubtitle(), buf);
            FfiConverterString.INSTANCE.write(value.getSite(), buf);
            // The four Boolean flags are not adjacent. Favorite and archived come before the ULong
            // and the vault strings, and readOnly and fillOnly come after them; read keeps the
            // same split.
            FfiConverterBoolean.INSTANCE.write(value.getFavorite(), buf);
            FfiConverterBoolean.INSTANCE.write(value.getArchived(), buf);
            FfiConverterULong.INSTANCE.write_4PLdz1A(value.getTrashedAt_s_VKNKU(), buf);
            FfiConverterString.INSTANCE.write(value.getVaultId(), buf);
            FfiConverterString.INSTANCE.write(value.getVault(), buf);
            FfiConverterBoolean.INSTANCE.write(value.getReadOnly(), buf);
            FfiConverterBoolean.INSTANCE.write(value.getFillOnly(), buf);
    }

    @Override
    public ItemSummary read(ByteBuffer buf) {
        // Left-to-right argument evaluation makes this list the read order, and it has to match
        // write line for line.
        return new ItemSummary(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf),
            FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf),
            null
        );
    }

    @Override
    public RustBuffer.ByValue lower(ItemSummary value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ItemSummary value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
