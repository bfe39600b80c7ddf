/*
 * JNA mirror of a native buffer made of capacity, length and data pointer, laid out in that order.
 * asByteBuffer gives a big-endian view over the first len bytes at data, and setValue$core copies
 * the three fields from another buffer.
 */
package com.prinonex.core;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@Structure.FieldOrder({"capacity", "len", "data"})
public class RustBuffer extends Structure {

    public long capacity;
    public long len;
    public Pointer data;

    // Returns null when there is no data pointer or no buffer could be made from it.
    public final ByteBuffer asByteBuffer() {
        Pointer pointer = this.data;
        ByteBuffer buffer;
        if (pointer != null) {
            // getByteBuffer wraps the native memory without copying it, so the view stays valid
            // only until the buffer is freed.
            buffer = pointer.getByteBuffer(0L, this.len);
            if (buffer == null) {
                return null;
            }
        } else {
            return null;
        }
        buffer.order(ByteOrder.BIG_ENDIAN);
        return buffer;
    }

    // Copies the pointer, not the bytes, so both structs then refer to the same native memory.
    public final void setValue$core(RustBuffer value) {
        this.capacity = value.capacity;
        this.len = value.len;
        this.data = value.data;
    }

    public static final RustBufferCompanion Companion = new RustBufferCompanion();

    public static final class ByValue extends RustBuffer implements Structure.ByValue {
    }

    public static final class ByReference extends RustBuffer implements Structure.ByReference {
    }
}
