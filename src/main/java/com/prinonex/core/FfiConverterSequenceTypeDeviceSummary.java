/*
 * Encodes a list of DeviceSummary as a four-byte count, followed by each summary encoded by
 * FfiConverterTypeDeviceSummary. The three paths must agree: allocationSize reserves 4 bytes plus
 * every per-summary size, write emits the summaries in iteration order, and read consumes the
 * count with getInt before it reads that many summaries back into an ArrayList.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtil;
import unnamed.LongCollections;
import unnamed.StringBuilderUtil;

public final class FfiConverterSequenceTypeDeviceSummary implements FfiConverterRustBuffer<List<DeviceSummary>> {
    /**
     * There is one stateless shared instance, and the private constructor prevents any other.
     */
    public static final FfiConverterSequenceTypeDeviceSummary INSTANCE = new FfiConverterSequenceTypeDeviceSummary();

    private FfiConverterSequenceTypeDeviceSummary() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<DeviceSummary> list) {
        // For example, two summaries sized p and q by FfiConverterTypeDeviceSummary give p + q + 4
        // bytes, and an empty list still needs 4 for the count.
        ArrayList arrayList = new ArrayList(CollectionUtil.sizeOf(list));
        for (DeviceSummary summary : list) {
            StringBuilderUtil.add(FfiConverterTypeDeviceSummary.INSTANCE.allocationSize_I7RO_PI(summary), arrayList);
        }
        return LongCollections.sum(arrayList) + 4;
    }

    @Override
    public List<DeviceSummary> lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public List<DeviceSummary> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(List<DeviceSummary> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<DeviceSummary> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public List<DeviceSummary> read(ByteBuffer byteBuffer) {
        // The count is read before any summary. Zero returns an empty list, and a negative count
        // makes the ArrayList constructor throw IllegalArgumentException.
        int size = byteBuffer.getInt();
        ArrayList<DeviceSummary> items = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            items.add(FfiConverterTypeDeviceSummary.INSTANCE.read(byteBuffer));
        }
        return items;
    }

    @Override
    public void write(List<DeviceSummary> list, ByteBuffer byteBuffer) {
        // read expects a four-byte count ahead of the summaries and restores them in this
        // iterator's order.
        Iterator<DeviceSummary> it = StringBuilderUtil.writeSizeAndIterator(list, byteBuffer);
        while (it.hasNext()) {
            FfiConverterTypeDeviceSummary.INSTANCE.write(it.next(), byteBuffer);
        }
    }
}
