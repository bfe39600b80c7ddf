/*
 * Serializes a list of PasskeyDetails as a four-byte count followed by each element in order, and
 * rebuilds the list from that layout. Element encoding is delegated to the PasskeyDetails
 * converter singleton. The size, write and read methods define the byte layout; the lift and lower
 * overrides only forward to the FfiConverterRustBuffer defaults.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.LongLists;
import unnamed.StringBuilderUtil;
import unnamed.CollectionSizes;

public final class FfiConverterSequenceTypePasskeyDetails implements FfiConverterRustBuffer<List<PasskeyDetails>> {
    public static final FfiConverterSequenceTypePasskeyDetails INSTANCE = new FfiConverterSequenceTypePasskeyDetails();

    private FfiConverterSequenceTypePasskeyDetails() {
    }

    /**
     * Sums the size of every element as reported by the element converter, then adds 4 for the
     * count. For example, elements of 40 and 48 bytes give 92.
     */
    public long allocationSize_I7RO_PI(List<PasskeyDetails> list) {
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(list));
        for (PasskeyDetails passkeyDetails : list) {
            StringBuilderUtil.addLong(FfiConverterTypePasskeyDetails.INSTANCE.allocationSize_I7RO_PI(passkeyDetails), arrayList);
        }
        // 4 bytes for the element count prefix
        return LongLists.sum(arrayList) + 4;
    }

    @Override // com.prinonex.core.FfiConverter
    public List<PasskeyDetails> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public List<PasskeyDetails> read(ByteBuffer byteBuffer) {
        // The count is read as an int in the buffer's current byte order. It sets both the initial
        // list capacity and the number of elements decoded.
        int i = byteBuffer.getInt();
        ArrayList arrayList = new ArrayList(i);
        for (int i2 = 0; i2 < i; i2++) {
            arrayList.add(FfiConverterTypePasskeyDetails.INSTANCE.read(byteBuffer));
        }
        return arrayList;
    }

    /**
     * Elements are written in the list's iteration order, and read rebuilds them in that same
     * order.
     */
    public void write(List<PasskeyDetails> list, ByteBuffer byteBuffer) {
        Iterator<PasskeyDetails> it = StringBuilderUtil.iterator(list, byteBuffer);
        while (it.hasNext()) {
            PasskeyDetails next = it.next();
            FfiConverterTypePasskeyDetails.INSTANCE.write(next, byteBuffer);
        }
    }

    @Override // com.prinonex.core.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(List<PasskeyDetails> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override // com.prinonex.core.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(List<PasskeyDetails> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    /**
     * Forwards to the interface default without extra handling.
     */
    @Override // com.prinonex.core.FfiConverterRustBuffer
    public List<PasskeyDetails> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }
}
