/*
 * Encodes and decodes a list of ItemSummary values in a ByteBuffer as a 4-byte int count followed
 * by each element in list order, with FfiConverterTypeItemSummary handling every element. read,
 * allocationSize_I7RO_PI and write must keep this same layout, so the count written first is the
 * count read first.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FfiConverterSequenceTypeItemSummary implements FfiConverterRustBuffer<List<ItemSummary>> {
    public static final FfiConverterSequenceTypeItemSummary INSTANCE = new FfiConverterSequenceTypeItemSummary();

    private FfiConverterSequenceTypeItemSummary() {
    }

    @Override
    public List<ItemSummary> read(ByteBuffer buf) {
        // A negative count makes the ArrayList constructor throw IllegalArgumentException, and
        // fewer than 4 remaining bytes makes getInt throw BufferUnderflowException.
        int len = buf.getInt();
        List<ItemSummary> list = new ArrayList(len);

        for(int i = 0; i < len; ++i) {
            list.add(FfiConverterTypeItemSummary.INSTANCE.read(buf));
        }

        return list;
    }

    @Override
    public long allocationSize_I7RO_PI(List<ItemSummary> value) {
        long sizeForLength = 4L;
        long total = 0L;

        ItemSummary it;
        long sum;
        for(Iterator iterator = value.iterator(); iterator.hasNext(); total += FfiConverterTypeItemSummary.INSTANCE.allocationSize_I7RO_PI(it)) {
            it = (ItemSummary)iterator.next();
        }

        sum = total;
        // Example: three elements sized 10, 12 and 8 give 4 + 30 = 34 bytes; an empty list gives
        // just 4.
        return sizeForLength + sum;
    }

    @Override
    public void write(List<ItemSummary> value, ByteBuffer buf) {

        buf.putInt(value.size());
        Iterator<ItemSummary> iterator = value.iterator();

        while(iterator.hasNext()) {
            ItemSummary items = iterator.next();
            FfiConverterTypeItemSummary.INSTANCE.write(items, buf);
        }
    }
}
