/*
 * Turns a list of PasskeySummary into a four-byte count followed by the encoded elements, and
 * turns that layout back into a list. Each element is processed by the PasskeySummary converter
 * singleton. allocationSize_I7RO_PI, write and read must agree on this layout; the lift and lower
 * overrides simply call the FfiConverterRustBuffer defaults.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.LongLists;
import unnamed.StringBuilderUtil;
import unnamed.CollectionSizes;

public final class FfiConverterSequenceTypePasskeySummary implements FfiConverterRustBuffer<List<PasskeySummary>> {
    /**
     * Single shared converter; no other instance can be created.
     */
    public static final FfiConverterSequenceTypePasskeySummary INSTANCE = new FfiConverterSequenceTypePasskeySummary();

    private FfiConverterSequenceTypePasskeySummary() {
    }

    /**
     * Adds the 4-byte count to the total of the per-element sizes. Two summaries of 16 bytes each
     * need 36 bytes.
     */
    public long allocationSize_I7RO_PI(List<PasskeySummary> list) {
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(list));
        for (PasskeySummary passkeySummary : list) {
            StringBuilderUtil.addLong(FfiConverterTypePasskeySummary.INSTANCE.allocationSize_I7RO_PI(passkeySummary), arrayList);
        }
        // 4 bytes for the element count prefix
        return LongLists.sum(arrayList) + 4;
    }

    @Override // com.prinonex.core.FfiConverter
    public List<PasskeySummary> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public List<PasskeySummary> read(ByteBuffer byteBuffer) {
        // If the buffer holds fewer than four remaining bytes, getInt throws
        // BufferUnderflowException. A zero count returns an empty list.
        int i = byteBuffer.getInt();
        ArrayList arrayList = new ArrayList(i);
        for (int i2 = 0; i2 < i; i2++) {
            arrayList.add(FfiConverterTypePasskeySummary.INSTANCE.read(byteBuffer));
        }
        return arrayList;
    }

    /**
     * Each element's bytes follow directly after the previous element's, in list order.
     */
    public void write(List<PasskeySummary> list, ByteBuffer byteBuffer) {
        Iterator<PasskeySummary> it = StringBuilderUtil.iterator(list, byteBuffer);
        while (it.hasNext()) {
            PasskeySummary next = it.next();
            FfiConverterTypePasskeySummary.INSTANCE.write(next, byteBuffer);
        }
    }

    @Override // com.prinonex.core.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(List<PasskeySummary> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override // com.prinonex.core.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(List<PasskeySummary> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    /**
     * Delegates to the FfiConverterRustBuffer default.
     */
    @Override // com.prinonex.core.FfiConverterRustBuffer
    public List<PasskeySummary> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }
}
