/*
 * Encodes and decodes a List<ImportNote> against a byte buffer through
 * FfiConverterTypeImportNote.INSTANCE, one note at a time. No state is shared between the methods:
 * sizing totals note sizes plus a 4-byte count, read consumes an int count before the notes, and
 * write hands notes over in list order.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionHelper;
import unnamed.CollectionSizes;
import unnamed.SizeUtil;

public final class FfiConverterSequenceTypeImportNote implements FfiConverterRustBuffer<List<ImportNote>> {
    public static final FfiConverterSequenceTypeImportNote INSTANCE = new FfiConverterSequenceTypeImportNote();
    
    private FfiConverterSequenceTypeImportNote() {
    }
    
    /**
     * An empty list still needs 4 bytes, for the count alone.
     */
    @Override
    public long allocationSize_I7RO_PI(List<ImportNote> v) {
        Iterable items = v;
        ArrayList sizes = new ArrayList(CollectionSizes.collectionSizeOrDefault(items));
        Iterator iterator = items.iterator();
        
        while (iterator.hasNext()) {
            Object item = iterator.next();
            ImportNote note = (ImportNote) item;
            long size = FfiConverterTypeImportNote.INSTANCE.allocationSize_I7RO_PI((ImportNote) note);
            CollectionHelper.addLong(size, sizes);
        }
        
        // the sequence is prefixed with a 4-byte element count
        return SizeUtil.sum((Iterable) sizes) + (long) 4;
    }
    
    @Override
    public List<ImportNote> read(ByteBuffer buf) {
        // getInt throws BufferUnderflowException when fewer than 4 bytes remain, so no notes are
        // read.
        int count = buf.getInt();
        ArrayList<ImportNote> result = new ArrayList<>(count);
        int i = 0;
        
        for (int end = count; i < end; ++i) {
            // Notes are appended in the order they appear in the buffer.
            result.add(FfiConverterTypeImportNote.INSTANCE.read(buf));
        }
        
        return result;
    }
    
    public void write(List<ImportNote> v, ByteBuffer buf) {
        Iterator iterator = CollectionHelper.checkedIterator(v, buf);
        
        while (iterator.hasNext()) {
            ImportNote it = (ImportNote) iterator.next();
            FfiConverterTypeImportNote.INSTANCE.write((ImportNote) it, buf);
        }
    }
}
