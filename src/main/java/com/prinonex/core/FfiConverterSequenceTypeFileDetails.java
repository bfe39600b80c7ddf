/*
 * Moves a List<FileDetails> across a byte buffer, deferring each element to
 * FfiConverterTypeFileDetails.INSTANCE. allocationSize_I7RO_PI reports how many bytes the list
 * needs, read rebuilds the list from a leading int count and the elements that follow, and write
 * sends elements in list order.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionHelper;
import unnamed.CollectionSizes;
import unnamed.SizeUtil;

public final class FfiConverterSequenceTypeFileDetails implements FfiConverterRustBuffer<List<FileDetails>> {
    public static final FfiConverterSequenceTypeFileDetails INSTANCE = new FfiConverterSequenceTypeFileDetails();
    
    private FfiConverterSequenceTypeFileDetails() {
    }
    
    @Override
    public long allocationSize_I7RO_PI(List<FileDetails> v) {
        Iterable items = v;
        ArrayList sizes = new ArrayList(CollectionSizes.collectionSizeOrDefault(items));
        Iterator iterator = items.iterator();
        
        while (iterator.hasNext()) {
            Object item = iterator.next();
            FileDetails details = (FileDetails) item;
            // Each element is measured on its own, so variable-length details add their own sizes;
            // sizes of 5, 7 and 9 give 21 + 4 = 25.
            long size = FfiConverterTypeFileDetails.INSTANCE.allocationSize_I7RO_PI((FileDetails) details);
            CollectionHelper.addLong(size, sizes);
        }
        
        // the sequence is prefixed with a 4-byte element count
        return SizeUtil.sum((Iterable) sizes) + (long) 4;
    }
    
    @Override
    public List<FileDetails> read(ByteBuffer buf) {
        // A negative count makes the ArrayList constructor on the next line throw
        // IllegalArgumentException, so decoding stops before any element is read.
        int count = buf.getInt();
        ArrayList<FileDetails> result = new ArrayList<>(count);
        int i = 0;
        
        for (int end = count; i < end; ++i) {
            result.add(FfiConverterTypeFileDetails.INSTANCE.read(buf));
        }
        
        return result;
    }
    
    public void write(List<FileDetails> v, ByteBuffer buf) {
        Iterator iterator = CollectionHelper.checkedIterator(v, buf);
        
        while (iterator.hasNext()) {
            FileDetails it = (FileDetails) iterator.next();
            FfiConverterTypeFileDetails.INSTANCE.write((FileDetails) it, buf);
        }
    }
}
