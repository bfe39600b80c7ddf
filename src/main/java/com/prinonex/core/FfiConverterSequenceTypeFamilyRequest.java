/*
 * Serializes a List<FamilyRequest> for a byte buffer by delegating each element to
 * FfiConverterTypeFamilyRequest.INSTANCE. read decodes an int count followed by that many
 * requests, allocationSize_I7RO_PI predicts the byte total, and write walks the list in order; no
 * state is kept between calls.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionHelper;
import unnamed.CollectionSizes;
import unnamed.SizeUtil;

public final class FfiConverterSequenceTypeFamilyRequest implements FfiConverterRustBuffer<List<FamilyRequest>> {
    public static final FfiConverterSequenceTypeFamilyRequest INSTANCE = new FfiConverterSequenceTypeFamilyRequest();
    
    private FfiConverterSequenceTypeFamilyRequest() {
    }
    
    @Override
    public long allocationSize_I7RO_PI(List<FamilyRequest> v) {
        Iterable items = v;
        // The size list is only an accumulator, and its initial capacity comes from
        // CollectionSizes.collectionSizeOrDefault.
        ArrayList sizes = new ArrayList(CollectionSizes.collectionSizeOrDefault(items));
        Iterator iterator = items.iterator();
        
        while (iterator.hasNext()) {
            Object item = iterator.next();
            FamilyRequest request = (FamilyRequest) item;
            long size = FfiConverterTypeFamilyRequest.INSTANCE.allocationSize_I7RO_PI((FamilyRequest) request);
            CollectionHelper.addLong(size, sizes);
        }
        
        // the sequence is prefixed with a 4-byte element count
        return SizeUtil.sum((Iterable) sizes) + (long) 4;
    }
    
    @Override
    public List<FamilyRequest> read(ByteBuffer buf) {
        int count = buf.getInt();
        ArrayList<FamilyRequest> result = new ArrayList<>(count);
        int i = 0;
        
        // Requests are decoded one after another from the same buffer, so their order matches the
        // order in which they were written.
        for (int end = count; i < end; ++i) {
            result.add(FfiConverterTypeFamilyRequest.INSTANCE.read(buf));
        }
        
        return result;
    }
    
    /**
     * Emits the requests in list order, the same order in which read rebuilds them.
     */
    public void write(List<FamilyRequest> v, ByteBuffer buf) {
        Iterator iterator = CollectionHelper.checkedIterator(v, buf);
        
        while (iterator.hasNext()) {
            FamilyRequest it = (FamilyRequest) iterator.next();
            FfiConverterTypeFamilyRequest.INSTANCE.write((FamilyRequest) it, buf);
        }
    }
}
