/*
 * Encodes a list of strings as a four-byte count, followed by each string encoded by
 * FfiConverterString in list order. allocationSize, write and read share this layout. The size
 * adds 4 to the sum of the per-string sizes that FfiConverterString reports, and read takes the
 * count with getInt before it reads that many strings.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtil;
import unnamed.LongCollections;
import unnamed.StringBuilderUtil;

public final class FfiConverterSequenceString implements FfiConverterRustBuffer<List<String>> {
    /**
     * The converter holds no state of its own, so this single instance is shared by all callers.
     */
    public static final FfiConverterSequenceString INSTANCE = new FfiConverterSequenceString();

    private FfiConverterSequenceString() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<String> list) {
        // For example, a list of three strings needs 4 bytes for the count plus the three sizes
        // FfiConverterString gives, while an empty list needs only 4.
        ArrayList arrayList = new ArrayList(CollectionUtil.sizeOf(list));
        for (String value : list) {
            StringBuilderUtil.add(FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value), arrayList);
        }
        return LongCollections.sum(arrayList) + 4;
    }

    @Override
    public List<String> lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public List<String> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(List<String> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<String> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public List<String> read(ByteBuffer byteBuffer) {
        // A count of 0 returns an empty list. A negative count makes the ArrayList constructor
        // throw IllegalArgumentException before any string is read.
        int size = byteBuffer.getInt();
        ArrayList<String> items = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            items.add(FfiConverterString.INSTANCE.read(byteBuffer));
        }
        return items;
    }

    @Override
    public void write(List<String> list, ByteBuffer byteBuffer) {
        // read expects the count ahead of the strings and rebuilds them in this iteration order,
        // so the order of writing cannot change.
        Iterator<String> it = StringBuilderUtil.writeSizeAndIterator(list, byteBuffer);
        while (it.hasNext()) {
            FfiConverterString.INSTANCE.write(it.next(), byteBuffer);
        }
    }
}
