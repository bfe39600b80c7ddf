/*
 * Converts a List<ItemKindInfo> to and from a byte buffer, delegating each entry to
 * FfiConverterTypeItemKindInfo.INSTANCE. Callers size the output with allocationSize_I7RO_PI, and
 * read expects an int count followed by that many encoded entries; the stateless singleton keeps
 * nothing between calls.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionHelper;
import unnamed.CollectionSizes;
import unnamed.SizeUtil;

public final class FfiConverterSequenceTypeItemKindInfo implements FfiConverterRustBuffer<List<ItemKindInfo>> {
    public static final FfiConverterSequenceTypeItemKindInfo INSTANCE = new FfiConverterSequenceTypeItemKindInfo();
    
    private FfiConverterSequenceTypeItemKindInfo() {
    }
    
    /**
     * Adds each entry's size from the element converter to the 4 bytes for the count, so entries
     * of 2 and 14 bytes give 20.
     */
    @Override
    public long allocationSize_I7RO_PI(List<ItemKindInfo> v) {
        Iterable items = v;
        ArrayList sizes = new ArrayList(CollectionSizes.collectionSizeOrDefault(items));
        Iterator iterator = items.iterator();
        
        while (iterator.hasNext()) {
            Object item = iterator.next();
            ItemKindInfo info = (ItemKindInfo) item;
            long size = FfiConverterTypeItemKindInfo.INSTANCE.allocationSize_I7RO_PI((ItemKindInfo) info);
            CollectionHelper.addLong(size, sizes);
        }
        
        // the sequence is prefixed with a 4-byte element count
        return SizeUtil.sum((Iterable) sizes) + (long) 4;
    }
    
    @Override
    public List<ItemKindInfo> read(ByteBuffer buf) {
        int count = buf.getInt();
        // The list is allocated at the read count, so a negative count throws
        // IllegalArgumentException and zero yields an empty list.
        ArrayList<ItemKindInfo> result = new ArrayList<>(count);
        int i = 0;
        
        for (int end = count; i < end; ++i) {
            result.add(FfiConverterTypeItemKindInfo.INSTANCE.read(buf));
        }
        
        return result;
    }
    
    /**
     * Entries are written in list order, the order in which read decodes them.
     */
    public void write(List<ItemKindInfo> v, ByteBuffer buf) {
        Iterator iterator = CollectionHelper.checkedIterator(v, buf);
        
        while (iterator.hasNext()) {
            ItemKindInfo it = (ItemKindInfo) iterator.next();
            FfiConverterTypeItemKindInfo.INSTANCE.write((ItemKindInfo) it, buf);
        }
    }
}
