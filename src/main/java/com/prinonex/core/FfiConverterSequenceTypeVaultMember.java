/*
 * Converts a list of VaultMember to and from a byte buffer holding a four-byte count followed by
 * each member in list order. Per-member encoding and decoding are handled by the VaultMember
 * converter singleton. allocationSize_I7RO_PI sizes what write produces, and read consumes that
 * same layout. The lift and lower overrides delegate to the FfiConverterRustBuffer defaults.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.LongLists;
import unnamed.StringBuilderUtil;
import unnamed.CollectionSizes;

public final class FfiConverterSequenceTypeVaultMember implements FfiConverterRustBuffer<List<VaultMember>> {
    /**
     * Singleton shared by all callers, enforced by the private constructor.
     */
    public static final FfiConverterSequenceTypeVaultMember INSTANCE = new FfiConverterSequenceTypeVaultMember();

    private FfiConverterSequenceTypeVaultMember() {
    }

    /**
     * The result is the sum of the per-member sizes plus 4 for the count. Members of 5 and 7 bytes
     * give 16.
     */
    public long allocationSize_I7RO_PI(List<VaultMember> list) {
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(list));
        for (VaultMember vaultMember : list) {
            StringBuilderUtil.addLong(FfiConverterTypeVaultMember.INSTANCE.allocationSize_I7RO_PI(vaultMember), arrayList);
        }
        // 4 bytes for the element count prefix
        return LongLists.sum(arrayList) + 4;
    }

    @Override // com.prinonex.core.FfiConverter
    public List<VaultMember> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public List<VaultMember> read(ByteBuffer byteBuffer) {
        // getInt advances the position by four. The loop then reads members back to back, so each
        // member's read must end where the next member begins.
        int i = byteBuffer.getInt();
        ArrayList arrayList = new ArrayList(i);
        for (int i2 = 0; i2 < i; i2++) {
            arrayList.add(FfiConverterTypeVaultMember.INSTANCE.read(byteBuffer));
        }
        return arrayList;
    }

    public void write(List<VaultMember> list, ByteBuffer byteBuffer) {
        Iterator<VaultMember> it = StringBuilderUtil.iterator(list, byteBuffer);
        while (it.hasNext()) {
            VaultMember next = it.next();
            FfiConverterTypeVaultMember.INSTANCE.write(next, byteBuffer);
        }
    }

    @Override // com.prinonex.core.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(List<VaultMember> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override // com.prinonex.core.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(List<VaultMember> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    /**
     * Delegates to the interface default with no extra handling.
     */
    @Override // com.prinonex.core.FfiConverterRustBuffer
    public List<VaultMember> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }
}
