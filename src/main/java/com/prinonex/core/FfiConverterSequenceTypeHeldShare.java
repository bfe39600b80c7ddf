/*
 * Converts between List<HeldShare> and a byte buffer, relying on
 * FfiConverterTypeHeldShare.INSTANCE for every share. read first takes an int count and decodes
 * that many shares in order, allocationSize_I7RO_PI counts element bytes plus 4 for that count,
 * and write iterates the list; the singleton holds no state.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionHelper;
import unnamed.CollectionSizes;
import unnamed.SizeUtil;

public final class FfiConverterSequenceTypeHeldShare implements FfiConverterRustBuffer<List<HeldShare>> {
    /**
     * Callers use this shared, stateless instance, and the private constructor prevents any other.
     */
    public static final FfiConverterSequenceTypeHeldShare INSTANCE = new FfiConverterSequenceTypeHeldShare();
    
    private FfiConverterSequenceTypeHeldShare() {
    }
    
    /**
     * For four shares measured at 3 bytes each, the result is 3 × 4 + 4 = 16.
     */
    @Override
    public long allocationSize_I7RO_PI(List<HeldShare> v) {
        Iterable items = v;
        ArrayList sizes = new ArrayList(CollectionSizes.collectionSizeOrDefault(items));
        Iterator iterator = items.iterator();
        
        while (iterator.hasNext()) {
            Object item = iterator.next();
            HeldShare share = (HeldShare) item;
            long size = FfiConverterTypeHeldShare.INSTANCE.allocationSize_I7RO_PI((HeldShare) share);
            CollectionHelper.addLong(size, sizes);
        }
        
        // the sequence is prefixed with a 4-byte element count
        return SizeUtil.sum((Iterable) sizes) + (long) 4;
    }
    
    @Override
    public List<HeldShare> read(ByteBuffer buf) {
        int count = buf.getInt();
        ArrayList<HeldShare> result = new ArrayList<>(count);
        int i = 0;
        
        for (int end = count; i < end; ++i) {
            result.add(FfiConverterTypeHeldShare.INSTANCE.read(buf));
        }
        
        return result;
    }
    
    public void write(List<HeldShare> v, ByteBuffer buf) {
        // The iterator comes from CollectionHelper.checkedIterator, which receives the buffer as
        // well as the list.
        Iterator iterator = CollectionHelper.checkedIterator(v, buf);
        
        while (iterator.hasNext()) {
            HeldShare it = (HeldShare) iterator.next();
            FfiConverterTypeHeldShare.INSTANCE.write((HeldShare) it, buf);
        }
    }
}
