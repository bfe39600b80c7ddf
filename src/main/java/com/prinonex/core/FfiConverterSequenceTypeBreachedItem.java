/*
 * Encodes a list of BreachedItem as a four-byte count, followed by each item encoded by
 * FfiConverterTypeBreachedItem. write emits the items in iteration order, and read takes the count
 * with getInt and then reads that many items into a new ArrayList in the same order.
 * allocationSize must cover the same bytes, so it sums the per-item sizes and adds 4 for the
 * count.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtil;
import unnamed.LongCollections;
import unnamed.StringBuilderUtil;

public final class FfiConverterSequenceTypeBreachedItem implements FfiConverterRustBuffer<List<BreachedItem>> {
    public static final FfiConverterSequenceTypeBreachedItem INSTANCE = new FfiConverterSequenceTypeBreachedItem();

    private FfiConverterSequenceTypeBreachedItem() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<BreachedItem> list) {
        // The size of each item is gathered into this list and then summed. For example, one item
        // that the inner converter sizes at n gives n + 4, and an empty list gives 4.
        ArrayList arrayList = new ArrayList(CollectionUtil.sizeOf(list));
        for (BreachedItem item : list) {
            StringBuilderUtil.add(FfiConverterTypeBreachedItem.INSTANCE.allocationSize_I7RO_PI(item), arrayList);
        }
        return LongCollections.sum(arrayList) + 4;
    }

    @Override
    public List<BreachedItem> lift(RustBuffer.ByValue byValue) {
        // The raw cast only satisfies the generic return type, and no element is converted here.
        return (List) FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public List<BreachedItem> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(List<BreachedItem> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<BreachedItem> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public List<BreachedItem> read(ByteBuffer byteBuffer) {
        // The count comes first. Zero gives an empty list, and a negative value makes the
        // ArrayList constructor throw IllegalArgumentException.
        int size = byteBuffer.getInt();
        ArrayList<BreachedItem> items = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            items.add(FfiConverterTypeBreachedItem.INSTANCE.read(byteBuffer));
        }
        return items;
    }

    @Override
    public void write(List<BreachedItem> list, ByteBuffer byteBuffer) {
        // Items go out in iteration order behind the count that read expects, because read
        // restores them in that same order.
        Iterator<BreachedItem> it = StringBuilderUtil.writeSizeAndIterator(list, byteBuffer);
        while (it.hasNext()) {
            FfiConverterTypeBreachedItem.INSTANCE.write(it.next(), byteBuffer);
        }
    }
}
