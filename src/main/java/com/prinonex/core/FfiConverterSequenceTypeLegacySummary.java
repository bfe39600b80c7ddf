/*
 * Reads and writes List<LegacySummary> in a ByteBuffer using the same length-prefixed layout: a
 * 4-byte int count, then each element encoded back to back by FfiConverterTypeLegacySummary.
 * allocationSize_I7RO_PI reports the total bytes that write will emit for a given list.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FfiConverterSequenceTypeLegacySummary implements FfiConverterRustBuffer<List<LegacySummary>> {
    public static final FfiConverterSequenceTypeLegacySummary INSTANCE = new FfiConverterSequenceTypeLegacySummary();

    private FfiConverterSequenceTypeLegacySummary() {
    }

    @Override
    public List<LegacySummary> read(ByteBuffer buf) {
        int len = buf.getInt();
        // The count read from the buffer sets the initial capacity, so the list does not grow
        // while elements are added.
        List<LegacySummary> list = new ArrayList(len);

        for(int i = 0; i < len; ++i) {
            list.add(FfiConverterTypeLegacySummary.INSTANCE.read(buf));
        }

        return list;
    }

    @Override
    public long allocationSize_I7RO_PI(List<LegacySummary> value) {
        long sizeForLength = 4L;
        long total = 0L;

        LegacySummary it;
        long sum;
        for(Iterator iterator = value.iterator(); iterator.hasNext(); total += FfiConverterTypeLegacySummary.INSTANCE.allocationSize_I7RO_PI(it)) {
            it = (LegacySummary)iterator.next();
        }

        sum = total;
        // Example: two elements sized 5 and 7 give 4 + 12 = 16 bytes.
        return sizeForLength + sum;
    }

    @Override
    public void write(List<LegacySummary> value, ByteBuffer buf) {

        buf.putInt(value.size());
        Iterator<LegacySummary> iterator = value.iterator();

        while(iterator.hasNext()) {
            LegacySummary items = iterator.next();
            // Write order must match the order read consumes, since the format stores no
            // per-element markers.
            FfiConverterTypeLegacySummary.INSTANCE.write(items, buf);
        }
    }
}
