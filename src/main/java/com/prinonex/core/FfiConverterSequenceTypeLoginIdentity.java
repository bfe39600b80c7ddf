/*
 * Turns List<LoginIdentity> into bytes and back inside a ByteBuffer: first a 4-byte int holding
 * the element count, then every LoginIdentity in list order via FfiConverterTypeLoginIdentity.
 * Reading consumes the count and then exactly that many elements.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FfiConverterSequenceTypeLoginIdentity implements FfiConverterRustBuffer<List<LoginIdentity>> {
    public static final FfiConverterSequenceTypeLoginIdentity INSTANCE = new FfiConverterSequenceTypeLoginIdentity();

    private FfiConverterSequenceTypeLoginIdentity() {
    }

    @Override
    public List<LoginIdentity> read(ByteBuffer buf) {
        int len = buf.getInt();
        // A negative count throws IllegalArgumentException here; a count larger than the remaining
        // data fails inside the element reader.
        List<LoginIdentity> list = new ArrayList(len);

        for(int i = 0; i < len; ++i) {
            list.add(FfiConverterTypeLoginIdentity.INSTANCE.read(buf));
        }

        return list;
    }

    @Override
    public long allocationSize_I7RO_PI(List<LoginIdentity> value) {
        long sizeForLength = 4L;
        long total = 0L;

        LoginIdentity it;
        long sum;
        for(Iterator iterator = value.iterator(); iterator.hasNext(); total += FfiConverterTypeLoginIdentity.INSTANCE.allocationSize_I7RO_PI(it)) {
            it = (LoginIdentity)iterator.next();
        }

        sum = total;
        // Sum of the 4-byte count and each element's own size; for an empty list this is 4.
        return sizeForLength + sum;
    }

    @Override
    public void write(List<LoginIdentity> value, ByteBuffer buf) {

        // The size is taken before iterating, so the list must not change during the write or the
        // count will not match the elements.
        buf.putInt(value.size());
        Iterator<LoginIdentity> iterator = value.iterator();

        while(iterator.hasNext()) {
            LoginIdentity items = iterator.next();
            FfiConverterTypeLoginIdentity.INSTANCE.write(items, buf);
        }
    }
}
