/*
 * Encodes a list of RegionRecord as a four-byte element count followed by each record in list
 * order, and decodes the same layout. The RegionRecord converter singleton handles each record.
 * The size calculation has to match what write produces. read depends on that layout, and the lift
 * and lower overrides only call the FfiConverterRustBuffer defaults.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.LongLists;
import unnamed.StringBuilderUtil;
import unnamed.CollectionSizes;

public final class FfiConverterSequenceTypeRegionRecord implements FfiConverterRustBuffer<List<RegionRecord>> {
    /**
     * Global singleton; the constructor is private.
     */
    public static final FfiConverterSequenceTypeRegionRecord INSTANCE = new FfiConverterSequenceTypeRegionRecord();

    private FfiConverterSequenceTypeRegionRecord() {
    }

    /**
     * Gathers each record's size from the element converter, sums them and adds 4 for the count.
     * Records of 8, 8 and 24 bytes need 44.
     */
    public long allocationSize_I7RO_PI(List<RegionRecord> list) {
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(list));
        for (RegionRecord regionRecord : list) {
            StringBuilderUtil.addLong(FfiConverterTypeRegionRecord.INSTANCE.allocationSize_I7RO_PI(regionRecord), arrayList);
        }
        // 4 bytes for the element count prefix
        return LongLists.sum(arrayList) + 4;
    }

    @Override // com.prinonex.core.FfiConverter
    public List<RegionRecord> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public List<RegionRecord> read(ByteBuffer byteBuffer) {
        // A negative count throws IllegalArgumentException from the ArrayList constructor.
        // Otherwise the loop decodes exactly that many records in sequence.
        int i = byteBuffer.getInt();
        ArrayList arrayList = new ArrayList(i);
        for (int i2 = 0; i2 < i; i2++) {
            arrayList.add(FfiConverterTypeRegionRecord.INSTANCE.read(byteBuffer));
        }
        return arrayList;
    }

    /**
     * Records are written in iteration order, which read reproduces.
     */
    public void write(List<RegionRecord> list, ByteBuffer byteBuffer) {
        Iterator<RegionRecord> it = StringBuilderUtil.iterator(list, byteBuffer);
        while (it.hasNext()) {
            RegionRecord next = it.next();
            FfiConverterTypeRegionRecord.INSTANCE.write(next, byteBuffer);
        }
    }

    @Override // com.prinonex.core.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(List<RegionRecord> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override // com.prinonex.core.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(List<RegionRecord> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    /**
     * Forwards the buffer to the interface default and returns its list.
     */
    @Override // com.prinonex.core.FfiConverterRustBuffer
    public List<RegionRecord> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }
}
