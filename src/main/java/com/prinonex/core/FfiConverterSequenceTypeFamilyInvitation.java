/*
 * Encodes and decodes a List<FamilyInvitation> against a byte buffer, handing each element to
 * FfiConverterTypeFamilyInvitation.INSTANCE. The methods share no state: allocationSize_I7RO_PI
 * totals element sizes plus a count prefix, read takes an int count and then decodes that many
 * elements in order, and write hands elements over in list order.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionHelper;
import unnamed.CollectionSizes;
import unnamed.SizeUtil;

public final class FfiConverterSequenceTypeFamilyInvitation implements FfiConverterRustBuffer<List<FamilyInvitation>> {
    /**
     * Stateless singleton; the private constructor makes this the only instance.
     */
    public static final FfiConverterSequenceTypeFamilyInvitation INSTANCE = new FfiConverterSequenceTypeFamilyInvitation();
    
    private FfiConverterSequenceTypeFamilyInvitation() {
    }
    
    /**
     * Worked example: two invitations measured at 10 and 6 bytes give 10 + 6 + 4 = 20, and an
     * empty list gives 4.
     */
    @Override
    public long allocationSize_I7RO_PI(List<FamilyInvitation> v) {
        Iterable items = v;
        ArrayList sizes = new ArrayList(CollectionSizes.collectionSizeOrDefault(items));
        Iterator iterator = items.iterator();
        
        while (iterator.hasNext()) {
            Object item = iterator.next();
            FamilyInvitation invitation = (FamilyInvitation) item;
            long size = FfiConverterTypeFamilyInvitation.INSTANCE.allocationSize_I7RO_PI((FamilyInvitation) invitation);
            CollectionHelper.addLong(size, sizes);
        }
        
        // the sequence is prefixed with a 4-byte element count
        return SizeUtil.sum((Iterable) sizes) + (long) 4;
    }
    
    @Override
    public List<FamilyInvitation> read(ByteBuffer buf) {
        // getInt consumes 4 bytes in the buffer's byte order and throws BufferUnderflowException
        // if fewer remain.
        int count = buf.getInt();
        ArrayList<FamilyInvitation> result = new ArrayList<>(count);
        int i = 0;
        
        for (int end = count; i < end; ++i) {
            result.add(FfiConverterTypeFamilyInvitation.INSTANCE.read(buf));
        }
        
        return result;
    }
    
    public void write(List<FamilyInvitation> v, ByteBuffer buf) {
        Iterator iterator = CollectionHelper.checkedIterator(v, buf);
        
        while (iterator.hasNext()) {
            FamilyInvitation it = (FamilyInvitation) iterator.next();
            FfiConverterTypeFamilyInvitation.INSTANCE.write((FamilyInvitation) it, buf);
        }
    }
}
