/*
 * Encodes a list of EditedField as a four-byte count, followed by each field encoded by
 * FfiConverterTypeEditedField. allocationSize sums the inner converter's size for every field and
 * adds 4 for the count. write and read walk the same layout in the same order, with read taking
 * the count through getInt and rebuilding the fields into an ArrayList.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtil;
import unnamed.LongCollections;
import unnamed.StringBuilderUtil;

public final class FfiConverterSequenceTypeEditedField implements FfiConverterRustBuffer<List<EditedField>> {
    public static final FfiConverterSequenceTypeEditedField INSTANCE = new FfiConverterSequenceTypeEditedField();

    private FfiConverterSequenceTypeEditedField() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<EditedField> list) {
        // The size of each field is collected and then summed by LongCollections.sum. For example,
        // three fields sized 5, 7 and 9 by the inner converter give 5 + 7 + 9 + 4 = 25.
        ArrayList arrayList = new ArrayList(CollectionUtil.sizeOf(list));
        for (EditedField field : list) {
            StringBuilderUtil.add(FfiConverterTypeEditedField.INSTANCE.allocationSize_I7RO_PI(field), arrayList);
        }
        return LongCollections.sum(arrayList) + 4;
    }

    @Override
    public List<EditedField> lift(RustBuffer.ByValue byValue) {
        // The raw cast only adapts the interface's generic return to List<EditedField>, and the
        // elements pass through unchanged.
        return (List) FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public List<EditedField> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(List<EditedField> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<EditedField> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public List<EditedField> read(ByteBuffer byteBuffer) {
        // A count of 0 gives an empty list. A negative count makes the ArrayList constructor throw
        // IllegalArgumentException before any field is read.
        int size = byteBuffer.getInt();
        ArrayList<EditedField> items = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            items.add(FfiConverterTypeEditedField.INSTANCE.read(byteBuffer));
        }
        return items;
    }

    @Override
    public void write(List<EditedField> list, ByteBuffer byteBuffer) {
        // The fields must follow the count that read expects, in this iterator's order, because
        // read rebuilds them in that order.
        Iterator<EditedField> it = StringBuilderUtil.writeSizeAndIterator(list, byteBuffer);
        while (it.hasNext()) {
            FfiConverterTypeEditedField.INSTANCE.write(it.next(), byteBuffer);
        }
    }
}
