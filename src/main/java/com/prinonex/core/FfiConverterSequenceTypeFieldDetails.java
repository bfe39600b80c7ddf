/*
 * Handles a List<FieldDetails> on a byte buffer, with FfiConverterTypeFieldDetails.INSTANCE
 * measuring, encoding and decoding each entry. The singleton's three methods are independent; read
 * consumes an int count and then exactly that many entries, returning a new ArrayList in buffer
 * order.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionHelper;
import unnamed.CollectionSizes;
import unnamed.SizeUtil;

public final class FfiConverterSequenceTypeFieldDetails implements FfiConverterRustBuffer<List<FieldDetails>> {
    public static final FfiConverterSequenceTypeFieldDetails INSTANCE = new FfiConverterSequenceTypeFieldDetails();
    
    private FfiConverterSequenceTypeFieldDetails() {
    }
    
    /**
     * The result is the sum of every entry's size plus 4, so one entry of 12 bytes yields 16.
     */
    @Override
    public long allocationSize_I7RO_PI(List<FieldDetails> v) {
        Iterable items = v;
        ArrayList sizes = new ArrayList(CollectionSizes.collectionSizeOrDefault(items));
        Iterator iterator = items.iterator();
        
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // An element that is not a FieldDetails fails here with ClassCastException before any
            // size is computed for it.
            FieldDetails details = (FieldDetails) item;
            long size = FfiConverterTypeFieldDetails.INSTANCE.allocationSize_I7RO_PI((FieldDetails) details);
            CollectionHelper.addLong(size, sizes);
        }
        
        // the sequence is prefixed with a 4-byte element count
        return SizeUtil.sum((Iterable) sizes) + (long) 4;
    }
    
    @Override
    public List<FieldDetails> read(ByteBuffer buf) {
        // With a count of zero the loop never runs, and the buffer is left just past the count.
        int count = buf.getInt();
        ArrayList<FieldDetails> result = new ArrayList<>(count);
        int i = 0;
        
        for (int end = count; i < end; ++i) {
            result.add(FfiConverterTypeFieldDetails.INSTANCE.read(buf));
        }
        
        return result;
    }
    
    public void write(List<FieldDetails> v, ByteBuffer buf) {
        Iterator iterator = CollectionHelper.checkedIterator(v, buf);
        
        while (iterator.hasNext()) {
            FieldDetails it = (FieldDetails) iterator.next();
            FfiConverterTypeFieldDetails.INSTANCE.write((FieldDetails) it, buf);
        }
    }
}
