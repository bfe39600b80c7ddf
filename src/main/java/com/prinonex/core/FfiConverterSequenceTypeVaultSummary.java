/*
 * Converts a list of VaultSummary values to and from a count-prefixed byte layout: a 4-byte
 * element count, then each element as FfiConverterTypeVaultSummary encodes it.
 * allocationSize_I7RO_PI adds up the bytes that write then fills, and read takes the same layout
 * apart in the same order. The Object overloads cast their argument and forward to the typed
 * methods. The constructor is private, so callers share the single INSTANCE.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionSizes;
import unnamed.ListSums;
import unnamed.StringBuilderUtil;

public final class FfiConverterSequenceTypeVaultSummary implements FfiConverterRustBuffer {
    public static final FfiConverterSequenceTypeVaultSummary INSTANCE = new FfiConverterSequenceTypeVaultSummary();

    private FfiConverterSequenceTypeVaultSummary() {
    }

    public RustBuffer.ByValue lower(List<VaultSummary> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    /**
     * Collects each element's own size in a list, sums them and adds the count prefix; for three
     * elements of 10, 20 and 30 bytes the result is 64, and an empty list gives 4.
     */
    public long allocationSize_I7RO_PI(List<VaultSummary> value) {
        ArrayList sizes = new ArrayList<>(CollectionSizes.sizeOrDefault(value));
        for (VaultSummary it : value) {
            StringBuilderUtil.addLong(FfiConverterTypeVaultSummary.INSTANCE.allocationSize_I7RO_PI(it), sizes);
        }
        // 4 extra bytes for the element count
        return ListSums.sumLongs(sizes) + 4L;
    }

    @Override
    public List<VaultSummary> read(ByteBuffer buf) {
        // The count has to be read first because read expects it before any element. A count of
        // zero gives an empty list, and a negative one makes the ArrayList constructor throw
        // IllegalArgumentException.
        int count = buf.getInt();
        ArrayList<VaultSummary> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(FfiConverterTypeVaultSummary.INSTANCE.read(buf));
        }
        return list;
    }

    public void write(List<VaultSummary> value, ByteBuffer buf) {
        // Elements are written in iteration order, which is the order read rebuilds them in.
        Iterator it = StringBuilderUtil.putSizeAndIterate(value, buf);
        while (it.hasNext()) {
            VaultSummary item = (VaultSummary) it.next();
            FfiConverterTypeVaultSummary.INSTANCE.write(item, buf);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(Object obj) {
        // Casts to the raw List type, so an argument that is not a list fails with
        // ClassCastException.
        return allocationSize_I7RO_PI((List) obj);
    }

    @Override
    public Object lift(Object obj) {
        return lift((RustBuffer.ByValue) obj);
    }

    @Override
    public List<VaultSummary> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(Object obj) {
        return lower((List) obj);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((List) obj);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<VaultSummary> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public List<VaultSummary> lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public void write(Object obj, ByteBuffer byteBuffer) {
        write((List) obj, byteBuffer);
    }
}
