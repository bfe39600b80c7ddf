/*
 * Moves a list of ShareLinkSummary to and from a byte buffer as a four-byte count followed by each
 * summary in list order. Every element is encoded and decoded by the ShareLinkSummary converter
 * singleton. allocationSize_I7RO_PI gives the byte length that write fills, and read consumes that
 * layout. The lift and lower overrides pass through to the FfiConverterRustBuffer interface
 * defaults.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.LongLists;
import unnamed.StringBuilderUtil;
import unnamed.CollectionSizes;

public final class FfiConverterSequenceTypeShareLinkSummary implements FfiConverterRustBuffer<List<ShareLinkSummary>> {
    /**
     * Shared singleton instance; the private constructor allows no others.
     */
    public static final FfiConverterSequenceTypeShareLinkSummary INSTANCE = new FfiConverterSequenceTypeShareLinkSummary();

    private FfiConverterSequenceTypeShareLinkSummary() {
    }

    /**
     * Sums the element converter's size for each summary and adds the 4-byte count prefix. One
     * 30-byte summary yields 34, and an empty list yields 4.
     */
    public long allocationSize_I7RO_PI(List<ShareLinkSummary> list) {
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(list));
        for (ShareLinkSummary shareLinkSummary : list) {
            StringBuilderUtil.addLong(FfiConverterTypeShareLinkSummary.INSTANCE.allocationSize_I7RO_PI(shareLinkSummary), arrayList);
        }
        // 4 bytes for the element count prefix
        return LongLists.sum(arrayList) + 4;
    }

    @Override // com.prinonex.core.FfiConverter
    public List<ShareLinkSummary> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public List<ShareLinkSummary> read(ByteBuffer byteBuffer) {
        // Reads one int as the count, then decodes that many summaries consecutively, each read
        // starting where the last one ended.
        int i = byteBuffer.getInt();
        ArrayList arrayList = new ArrayList(i);
        for (int i2 = 0; i2 < i; i2++) {
            arrayList.add(FfiConverterTypeShareLinkSummary.INSTANCE.read(byteBuffer));
        }
        return arrayList;
    }

    /**
     * Elements go out in list order; read relies on that order to rebuild the list.
     */
    public void write(List<ShareLinkSummary> list, ByteBuffer byteBuffer) {
        Iterator<ShareLinkSummary> it = StringBuilderUtil.iterator(list, byteBuffer);
        while (it.hasNext()) {
            ShareLinkSummary next = it.next();
            FfiConverterTypeShareLinkSummary.INSTANCE.write(next, byteBuffer);
        }
    }

    @Override // com.prinonex.core.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(List<ShareLinkSummary> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override // com.prinonex.core.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(List<ShareLinkSummary> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    /**
     * Simply delegates to the FfiConverterRustBuffer default.
     */
    @Override // com.prinonex.core.FfiConverterRustBuffer
    public List<ShareLinkSummary> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }
}
