/*
 * Converts a List<FamilyMember> to and from a byte buffer, with
 * FfiConverterTypeFamilyMember.INSTANCE handling each element. Sizing, reading and writing are
 * independent calls on one stateless singleton, and read expects an int element count ahead of the
 * encoded members.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionHelper;
import unnamed.CollectionSizes;
import unnamed.SizeUtil;

public final class FfiConverterSequenceTypeFamilyMember implements FfiConverterRustBuffer<List<FamilyMember>> {
    public static final FfiConverterSequenceTypeFamilyMember INSTANCE = new FfiConverterSequenceTypeFamilyMember();
    
    private FfiConverterSequenceTypeFamilyMember() {
    }
    
    /**
     * Each member's size comes from the element converter and is collected before summing, so
     * three members of 8 bytes each total 8 × 3 + 4 = 28.
     */
    @Override
    public long allocationSize_I7RO_PI(List<FamilyMember> v) {
        Iterable items = v;
        ArrayList sizes = new ArrayList(CollectionSizes.collectionSizeOrDefault(items));
        Iterator iterator = items.iterator();
        
        while (iterator.hasNext()) {
            Object item = iterator.next();
            FamilyMember member = (FamilyMember) item;
            long size = FfiConverterTypeFamilyMember.INSTANCE.allocationSize_I7RO_PI((FamilyMember) member);
            CollectionHelper.addLong(size, sizes);
        }
        
        // the sequence is prefixed with a 4-byte element count
        return SizeUtil.sum((Iterable) sizes) + (long) 4;
    }
    
    @Override
    public List<FamilyMember> read(ByteBuffer buf) {
        int count = buf.getInt();
        // The count is used as the initial capacity, so a negative count makes the ArrayList
        // constructor throw IllegalArgumentException, while zero returns an empty list.
        ArrayList<FamilyMember> result = new ArrayList<>(count);
        int i = 0;
        
        for (int end = count; i < end; ++i) {
            result.add(FfiConverterTypeFamilyMember.INSTANCE.read(buf));
        }
        
        return result;
    }
    
    public void write(List<FamilyMember> v, ByteBuffer buf) {
        Iterator iterator = CollectionHelper.checkedIterator(v, buf);
        
        while (iterator.hasNext()) {
            FamilyMember it = (FamilyMember) iterator.next();
            FfiConverterTypeFamilyMember.INSTANCE.write((FamilyMember) it, buf);
        }
    }
    
}
