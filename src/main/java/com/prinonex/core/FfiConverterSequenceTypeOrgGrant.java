/*
 * Moves List<OrgGrant> in and out of a ByteBuffer as a length-prefixed sequence: a 4-byte int
 * count, then each OrgGrant written or read by FfiConverterTypeOrgGrant. The three methods share
 * this layout, and the single INSTANCE carries no state.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FfiConverterSequenceTypeOrgGrant implements FfiConverterRustBuffer<List<OrgGrant>> {
    public static final FfiConverterSequenceTypeOrgGrant INSTANCE = new FfiConverterSequenceTypeOrgGrant();

    private FfiConverterSequenceTypeOrgGrant() {
    }

    @Override
    public List<OrgGrant> read(ByteBuffer buf) {
        int len = buf.getInt();
        // The decoded count becomes the list capacity; zero yields an empty list.
        List<OrgGrant> list = new ArrayList(len);

        for(int i = 0; i < len; ++i) {
            list.add(FfiConverterTypeOrgGrant.INSTANCE.read(buf));
        }

        return list;
    }

    @Override
    public long allocationSize_I7RO_PI(List<OrgGrant> value) {
        long sizeForLength = 4L;
        long total = 0L;

        OrgGrant it;
        long sum;
        for(Iterator iterator = value.iterator(); iterator.hasNext(); total += FfiConverterTypeOrgGrant.INSTANCE.allocationSize_I7RO_PI(it)) {
            it = (OrgGrant)iterator.next();
        }

        sum = total;
        // Example: elements sized 3 and 9 give 4 + 12 = 16 bytes.
        return sizeForLength + sum;
    }

    @Override
    public void write(List<OrgGrant> value, ByteBuffer buf) {

        // putInt throws BufferOverflowException if fewer than 4 bytes remain; element writes
        // follow in iteration order.
        buf.putInt(value.size());
        Iterator<OrgGrant> iterator = value.iterator();

        while(iterator.hasNext()) {
            OrgGrant items = iterator.next();
            FfiConverterTypeOrgGrant.INSTANCE.write(items, buf);
        }
    }
}
