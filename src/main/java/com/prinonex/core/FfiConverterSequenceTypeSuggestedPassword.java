/*
 * Serializes a list of SuggestedPassword as a four-byte count followed by each element in list
 * order, and deserializes that layout back into a list. The SuggestedPassword converter singleton
 * encodes each element. The size, write and read methods must agree on this layout, while the lift
 * and lower overrides forward unchanged to the FfiConverterRustBuffer defaults.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.LongLists;
import unnamed.StringBuilderUtil;
import unnamed.CollectionSizes;

public final class FfiConverterSequenceTypeSuggestedPassword implements FfiConverterRustBuffer<List<SuggestedPassword>> {
    /**
     * The one shared instance; the private constructor prevents creating others.
     */
    public static final FfiConverterSequenceTypeSuggestedPassword INSTANCE = new FfiConverterSequenceTypeSuggestedPassword();

    private FfiConverterSequenceTypeSuggestedPassword() {
    }

    /**
     * Asks the element converter for each entry's size, sums the results and adds 4 for the count.
     * Entries of 18 and 22 bytes produce 44.
     */
    public long allocationSize_I7RO_PI(List<SuggestedPassword> list) {
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(list));
        for (SuggestedPassword suggestedPassword : list) {
            StringBuilderUtil.addLong(FfiConverterTypeSuggestedPassword.INSTANCE.allocationSize_I7RO_PI(suggestedPassword), arrayList);
        }
        // 4 bytes for the element count prefix
        return LongLists.sum(arrayList) + 4;
    }

    @Override // com.prinonex.core.FfiConverter
    public List<SuggestedPassword> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public List<SuggestedPassword> read(ByteBuffer byteBuffer) {
        // The count fixes both the initial capacity and the number of loop passes. Zero returns an
        // empty list, and a negative value makes ArrayList throw IllegalArgumentException.
        int i = byteBuffer.getInt();
        ArrayList arrayList = new ArrayList(i);
        for (int i2 = 0; i2 < i; i2++) {
            arrayList.add(FfiConverterTypeSuggestedPassword.INSTANCE.read(byteBuffer));
        }
        return arrayList;
    }

    /**
     * Each entry is appended right after the previous one, in iteration order.
     */
    public void write(List<SuggestedPassword> list, ByteBuffer byteBuffer) {
        Iterator<SuggestedPassword> it = StringBuilderUtil.iterator(list, byteBuffer);
        while (it.hasNext()) {
            SuggestedPassword next = it.next();
            FfiConverterTypeSuggestedPassword.INSTANCE.write(next, byteBuffer);
        }
    }

    @Override // com.prinonex.core.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(List<SuggestedPassword> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override // com.prinonex.core.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(List<SuggestedPassword> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    /**
     * Forwards to the FfiConverterRustBuffer default and returns its result unchanged.
     */
    @Override // com.prinonex.core.FfiConverterRustBuffer
    public List<SuggestedPassword> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }
}
