/*
 * Encodes a list of OrgMember as a four-byte element count followed by each element in list order,
 * and decodes that layout back into a list. Each element is handled by the OrgMember converter
 * singleton. allocationSize_I7RO_PI predicts the encoded length, write and read handle the bytes,
 * and the lift and lower methods pass straight through to the FfiConverterRustBuffer defaults.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.LongLists;
import unnamed.StringBuilderUtil;
import unnamed.CollectionSizes;

public final class FfiConverterSequenceTypeOrgMember implements FfiConverterRustBuffer<List<OrgMember>> {
    /**
     * The only instance, because the constructor is private; every caller shares it.
     */
    public static final FfiConverterSequenceTypeOrgMember INSTANCE = new FfiConverterSequenceTypeOrgMember();

    private FfiConverterSequenceTypeOrgMember() {
    }

    /**
     * Collects the size the element converter reports for each member, sums those sizes and adds
     * the count prefix. For example, members of 12 and 20 bytes give 36.
     */
    public long allocationSize_I7RO_PI(List<OrgMember> list) {
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(list));
        for (OrgMember orgMember : list) {
            StringBuilderUtil.addLong(FfiConverterTypeOrgMember.INSTANCE.allocationSize_I7RO_PI(orgMember), arrayList);
        }
        // 4 bytes for the element count prefix
        return LongLists.sum(arrayList) + 4;
    }

    @Override // com.prinonex.core.FfiConverter
    public List<OrgMember> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public List<OrgMember> read(ByteBuffer byteBuffer) {
        // A count of zero yields an empty list. A negative count makes the ArrayList constructor
        // throw IllegalArgumentException before any element is read.
        int i = byteBuffer.getInt();
        ArrayList arrayList = new ArrayList(i);
        for (int i2 = 0; i2 < i; i2++) {
            arrayList.add(FfiConverterTypeOrgMember.INSTANCE.read(byteBuffer));
        }
        return arrayList;
    }

    public void write(List<OrgMember> list, ByteBuffer byteBuffer) {
        Iterator<OrgMember> it = StringBuilderUtil.iterator(list, byteBuffer);
        while (it.hasNext()) {
            OrgMember next = it.next();
            FfiConverterTypeOrgMember.INSTANCE.write(next, byteBuffer);
        }
    }

    @Override // com.prinonex.core.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(List<OrgMember> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override // com.prinonex.core.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(List<OrgMember> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override // com.prinonex.core.FfiConverterRustBuffer
    public List<OrgMember> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }
}
