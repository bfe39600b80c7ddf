/*
 * Converts List<KindCount> to and from a ByteBuffer as a 4-byte int element count followed by each
 * KindCount encoded by FfiConverterTypeKindCount. The size method predicts the bytes that write
 * produces.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FfiConverterSequenceTypeKindCount implements FfiConverterRustBuffer<List<KindCount>> {
    public static final FfiConverterSequenceTypeKindCount INSTANCE = new FfiConverterSequenceTypeKindCount();

    private FfiConverterSequenceTypeKindCount() {
    }

    @Override
    public List<KindCount> read(ByteBuffer buf) {
        // An empty list arrives as count 0 and yields an empty list without touching further
        // bytes.
        int len = buf.getInt();
        List<KindCount> list = new ArrayList(len);

        for(int i = 0; i < len; ++i) {
            list.add(FfiConverterTypeKindCount.INSTANCE.read(buf));
        }

        return list;
    }

    @Override
    public long allocationSize_I7RO_PI(List<KindCount> value) {
        // Fixed 4 bytes for the int count that write puts first, whatever the list length.
        long sizeForLength = 4L;
        long total = 0L;

        KindCount it;
        long sum;
        for(Iterator iterator = value.iterator(); iterator.hasNext(); total += FfiConverterTypeKindCount.INSTANCE.allocationSize_I7RO_PI(it)) {
            it = (KindCount)iterator.next();
        }

        sum = total;
        return sizeForLength + sum;
    }

    @Override
    public void write(List<KindCount> value, ByteBuffer buf) {

        buf.putInt(value.size());
        Iterator<KindCount> iterator = value.iterator();

        while(iterator.hasNext()) {
            // Each element is written right after the previous one with no separator, so read
            // relies on the element converter to know where each ends.
            KindCount items = iterator.next();
            FfiConverterTypeKindCount.INSTANCE.write(items, buf);
        }
    }
}
