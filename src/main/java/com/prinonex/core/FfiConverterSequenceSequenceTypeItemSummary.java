/*
 * Encodes a list of lists of ItemSummary as a four-byte outer count, followed by each inner list
 * encoded as a whole by FfiConverterSequenceTypeItemSummary. This class handles only the outer
 * count and the order of the inner lists, and it leaves the contents of each inner list to that
 * converter. The parameter type accepts any list of lists of ItemSummary. read builds an ArrayList
 * of the lists the inner converter returns.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtil;
import unnamed.LongCollections;
import unnamed.StringBuilderUtil;

public final class FfiConverterSequenceSequenceTypeItemSummary implements FfiConverterRustBuffer<List<? extends List<ItemSummary>>> {
    public static final FfiConverterSequenceSequenceTypeItemSummary INSTANCE = new FfiConverterSequenceSequenceTypeItemSummary();

    private FfiConverterSequenceSequenceTypeItemSummary() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<? extends List<ItemSummary>> list) {
        // For example, an outer list holding two inner lists that the inner converter sizes at x
        // and y needs x + y + 4 bytes, and the 4 covers only the outer count.
        ArrayList arrayList = new ArrayList(CollectionUtil.sizeOf(list));
        for (List<ItemSummary> summaries : list) {
            StringBuilderUtil.add(FfiConverterSequenceTypeItemSummary.INSTANCE.allocationSize_I7RO_PI(summaries), arrayList);
        }
        return LongCollections.sum(arrayList) + 4;
    }

    @Override
    public List<List<ItemSummary>> lift(RustBuffer.ByValue byValue) {
        // The raw cast narrows the interface's wildcard element type to the
        // List<List<ItemSummary>> that this override declares as its return type.
        return (List) FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public List<List<ItemSummary>> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends List<ItemSummary>> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends List<ItemSummary>> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public List<List<ItemSummary>> read(ByteBuffer byteBuffer) {
        // The outer count is read first, and a count of 0 gives an empty list. Each inner list is
        // read in full before the next one starts, so the order must match write.
        int size = byteBuffer.getInt();
        ArrayList<List<ItemSummary>> items = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            items.add(FfiConverterSequenceTypeItemSummary.INSTANCE.read(byteBuffer));
        }
        return items;
    }

    @Override
    public void write(List<? extends List<ItemSummary>> list, ByteBuffer byteBuffer) {
        // Inner lists must go out after the outer count, in the same order this iterator yields
        // them, because read rebuilds them in that order.
        Iterator<? extends List<ItemSummary>> it = StringBuilderUtil.writeSizeAndIterator(list, byteBuffer);
        while (it.hasNext()) {
            FfiConverterSequenceTypeItemSummary.INSTANCE.write(it.next(), byteBuffer);
        }
    }
}
