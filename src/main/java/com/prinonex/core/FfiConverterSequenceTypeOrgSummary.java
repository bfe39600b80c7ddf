/*
 * Converts a list of OrgSummary to and from a byte buffer laid out as a four-byte count followed
 * by the elements in list order. The OrgSummary converter singleton encodes and decodes each
 * element. allocationSize_I7RO_PI sizes the encoding, write and read move the bytes, and the lift
 * and lower overrides delegate unchanged to the FfiConverterRustBuffer interface defaults.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.LongLists;
import unnamed.StringBuilderUtil;
import unnamed.CollectionSizes;

public final class FfiConverterSequenceTypeOrgSummary implements FfiConverterRustBuffer<List<OrgSummary>> {
    /**
     * Shared singleton; the private constructor prevents other instances.
     */
    public static final FfiConverterSequenceTypeOrgSummary INSTANCE = new FfiConverterSequenceTypeOrgSummary();

    private FfiConverterSequenceTypeOrgSummary() {
    }

    /**
     * Adds four bytes for the count to the sum of the per-element sizes. An empty list therefore
     * needs exactly 4 bytes, and three 10-byte summaries need 34.
     */
    public long allocationSize_I7RO_PI(List<OrgSummary> list) {
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(list));
        for (OrgSummary orgSummary : list) {
            StringBuilderUtil.addLong(FfiConverterTypeOrgSummary.INSTANCE.allocationSize_I7RO_PI(orgSummary), arrayList);
        }
        // 4 bytes for the element count prefix
        return LongLists.sum(arrayList) + 4;
    }

    @Override // com.prinonex.core.FfiConverter
    public List<OrgSummary> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public List<OrgSummary> read(ByteBuffer byteBuffer) {
        // Each element read advances the buffer position. The loop relies on every element
        // consuming exactly its own bytes, so the next read starts at the next element.
        int i = byteBuffer.getInt();
        ArrayList arrayList = new ArrayList(i);
        for (int i2 = 0; i2 < i; i2++) {
            arrayList.add(FfiConverterTypeOrgSummary.INSTANCE.read(byteBuffer));
        }
        return arrayList;
    }

    public void write(List<OrgSummary> list, ByteBuffer byteBuffer) {
        Iterator<OrgSummary> it = StringBuilderUtil.iterator(list, byteBuffer);
        while (it.hasNext()) {
            OrgSummary next = it.next();
            FfiConverterTypeOrgSummary.INSTANCE.write(next, byteBuffer);
        }
    }

    @Override // com.prinonex.core.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(List<OrgSummary> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override // com.prinonex.core.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(List<OrgSummary> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override // com.prinonex.core.FfiConverterRustBuffer
    public List<OrgSummary> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }
}
