/*
 * Converts ItemKindInfo, a kind string and a label string, to and from RustBuffer bytes through
 * the String converter, with size, write and read all in kind-then-label order.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeItemKindInfo implements FfiConverterRustBuffer<ItemKindInfo> {
    public static final FfiConverterTypeItemKindInfo INSTANCE = new FfiConverterTypeItemKindInfo();

    private FfiConverterTypeItemKindInfo() {}

    /**
     * The size is the two string sizes added together.
     */
    @Override
    public long allocationSize_I7RO_PI(ItemKindInfo value) {
        return (
            ((FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getKind())) +
            (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getLabel())))
        );
    }

    @Override
    public ItemKindInfo lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public ItemKindInfo liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public void write(ItemKindInfo value, ByteBuffer buf) {
            FfiConverterString.INSTANCE.write(value.getKind(), buf);
            FfiConverterString.INSTANCE.write(value.getLabel(), buf);
    }

    /**
     * Both fields use the same String converter, so nothing in the bytes tells them apart. Only
     * the kind-before-label order of these two reads, matching write, keeps the values from being
     * swapped.
     */
    @Override
    public ItemKindInfo read(ByteBuffer buf) {
        return new ItemKindInfo(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf)
        );
    }

    @Override
    public RustBuffer.ByValue lower(ItemKindInfo value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ItemKindInfo value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
