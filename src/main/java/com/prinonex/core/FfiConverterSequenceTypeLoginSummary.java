/*
 * Encodes List<LoginSummary> in a ByteBuffer as a 4-byte int count followed by each element
 * serialized by FfiConverterTypeLoginSummary, and decodes the same layout back. The size
 * calculation covers the count plus every element, matching what write emits.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FfiConverterSequenceTypeLoginSummary implements FfiConverterRustBuffer<List<LoginSummary>> {
    public static final FfiConverterSequenceTypeLoginSummary INSTANCE = new FfiConverterSequenceTypeLoginSummary();

    private FfiConverterSequenceTypeLoginSummary() {
    }

    @Override
    public List<LoginSummary> read(ByteBuffer buf) {
        int len = buf.getInt();
        // getInt throws BufferUnderflowException if fewer than 4 bytes remain at the current
        // position.
        List<LoginSummary> list = new ArrayList(len);

        for(int i = 0; i < len; ++i) {
            list.add(FfiConverterTypeLoginSummary.INSTANCE.read(buf));
        }

        return list;
    }

    @Override
    public long allocationSize_I7RO_PI(List<LoginSummary> value) {
        long sizeForLength = 4L;
        long total = 0L;

        LoginSummary it;
        long sum;
        // Each element's size comes from the element converter, so variable-length elements are
        // counted exactly.
        for(Iterator iterator = value.iterator(); iterator.hasNext(); total += FfiConverterTypeLoginSummary.INSTANCE.allocationSize_I7RO_PI(it)) {
            it = (LoginSummary)iterator.next();
        }

        sum = total;
        // Example: four elements of 6 bytes each give 4 + 24 = 28.
        return sizeForLength + sum;
    }

    @Override
    public void write(List<LoginSummary> value, ByteBuffer buf) {

        // The buffer needs allocationSize_I7RO_PI(value) bytes remaining before this starts.
        buf.putInt(value.size());
        Iterator<LoginSummary> iterator = value.iterator();

        while(iterator.hasNext()) {
            LoginSummary items = iterator.next();
            FfiConverterTypeLoginSummary.INSTANCE.write(items, buf);
        }
    }
}
