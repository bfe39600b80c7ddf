/*
 * Serializes List<ItemVersion> to and from a ByteBuffer as a leading 4-byte int count and then
 * every element in iteration order, each handled by FfiConverterTypeItemVersion. The class holds
 * no state and is reached only through INSTANCE.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FfiConverterSequenceTypeItemVersion implements FfiConverterRustBuffer<List<ItemVersion>> {
    public static final FfiConverterSequenceTypeItemVersion INSTANCE = new FfiConverterSequenceTypeItemVersion();

    private FfiConverterSequenceTypeItemVersion() {
    }

    @Override
    public List<ItemVersion> read(ByteBuffer buf) {
        int len = buf.getInt();
        List<ItemVersion> list = new ArrayList(len);

        // Elements come back in the order write emitted them, and each call moves the buffer
        // position past one element.
        for(int i = 0; i < len; ++i) {
            list.add(FfiConverterTypeItemVersion.INSTANCE.read(buf));
        }

        return list;
    }

    @Override
    public long allocationSize_I7RO_PI(List<ItemVersion> value) {
        long sizeForLength = 4L;
        long total = 0L;

        ItemVersion it;
        long sum;
        for(Iterator iterator = value.iterator(); iterator.hasNext(); total += FfiConverterTypeItemVersion.INSTANCE.allocationSize_I7RO_PI(it)) {
            it = (ItemVersion)iterator.next();
        }

        sum = total;
        return sizeForLength + sum;
    }

    @Override
    public void write(List<ItemVersion> value, ByteBuffer buf) {

        // The count goes first so read knows how many elements follow; the buffer needs
        // allocationSize_I7RO_PI(value) bytes free for the whole write.
        buf.putInt(value.size());
        Iterator<ItemVersion> iterator = value.iterator();

        while(iterator.hasNext()) {
            ItemVersion items = iterator.next();
            FfiConverterTypeItemVersion.INSTANCE.write(items, buf);
        }
    }
}
