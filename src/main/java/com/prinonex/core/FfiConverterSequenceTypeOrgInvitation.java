/*
 * Serializes List<OrgInvitation> into a ByteBuffer and reads it back, storing a 4-byte int count
 * before the elements, each of which FfiConverterTypeOrgInvitation encodes in list order.
 * allocationSize_I7RO_PI adds the 4-byte count to each element's reported size.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FfiConverterSequenceTypeOrgInvitation implements FfiConverterRustBuffer<List<OrgInvitation>> {
    public static final FfiConverterSequenceTypeOrgInvitation INSTANCE = new FfiConverterSequenceTypeOrgInvitation();

    private FfiConverterSequenceTypeOrgInvitation() {
    }

    @Override
    public List<OrgInvitation> read(ByteBuffer buf) {
        int len = buf.getInt();
        // A negative count read from a corrupt buffer makes ArrayList throw
        // IllegalArgumentException.
        List<OrgInvitation> list = new ArrayList(len);

        for(int i = 0; i < len; ++i) {
            // Each element read advances the buffer, so the next iteration starts at the following
            // element.
            list.add(FfiConverterTypeOrgInvitation.INSTANCE.read(buf));
        }

        return list;
    }

    @Override
    public long allocationSize_I7RO_PI(List<OrgInvitation> value) {
        long sizeForLength = 4L;
        long total = 0L;

        OrgInvitation it;
        long sum;
        for(Iterator iterator = value.iterator(); iterator.hasNext(); total += FfiConverterTypeOrgInvitation.INSTANCE.allocationSize_I7RO_PI(it)) {
            it = (OrgInvitation)iterator.next();
        }

        sum = total;
        // An empty list needs 4 bytes; three elements sized 2, 5 and 5 need 4 + 12 = 16.
        return sizeForLength + sum;
    }

    @Override
    public void write(List<OrgInvitation> value, ByteBuffer buf) {

        // The count must precede the elements because read takes it first to know how many follow.
        buf.putInt(value.size());
        Iterator<OrgInvitation> iterator = value.iterator();

        while(iterator.hasNext()) {
            OrgInvitation items = iterator.next();
            FfiConverterTypeOrgInvitation.INSTANCE.write(items, buf);
        }
    }
}
