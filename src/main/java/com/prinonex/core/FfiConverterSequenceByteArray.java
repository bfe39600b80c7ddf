/*
 * Encodes a list of byte arrays as a four-byte element count, followed by each array encoded in
 * turn by FfiConverterByteArray. read takes the count with getInt and then reads that many arrays
 * in order, so the bytes write produces must hold the count first and the elements in list order.
 * allocationSize adds the sizes FfiConverterByteArray reports for each array, plus 4 for the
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

public final class FfiConverterSequenceByteArray implements FfiConverterRustBuffer<List<byte[]>> {
    public static final FfiConverterSequenceByteArray INSTANCE = new FfiConverterSequenceByteArray();

    private FfiConverterSequenceByteArray() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<byte[]> list) {
        // The size of each element is collected here and then summed by LongCollections.sum. For
        // example, two arrays whose converter sizes are a and b give a + b + 4, and an empty list
        // gives 4.
        ArrayList arrayList = new ArrayList(CollectionUtil.sizeOf(list));
        for (byte[] bytes : list) {
            StringBuilderUtil.add(FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(bytes), arrayList);
        }
        return LongCollections.sum(arrayList) + 4;
    }

    @Override
    public List<byte[]> lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public List<byte[]> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(List<byte[]> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<byte[]> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public List<byte[]> read(ByteBuffer byteBuffer) {
        // A count of 0 yields an empty list. A negative count makes the ArrayList constructor
        // throw IllegalArgumentException before any array is read.
        int size = byteBuffer.getInt();
        ArrayList<byte[]> items = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            items.add(FfiConverterByteArray.INSTANCE.read(byteBuffer));
        }
        return items;
    }

    @Override
    public void write(List<byte[]> list, ByteBuffer byteBuffer) {
        // read expects a four-byte count ahead of the elements, and the elements in the same order
        // this iterator yields them.
        Iterator<byte[]> it = StringBuilderUtil.writeSizeAndIterator(list, byteBuffer);
        while (it.hasNext()) {
            FfiConverterByteArray.INSTANCE.write(it.next(), byteBuffer);
        }
    }
}
