package com.obvarel.core;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/**
 * Length and pointer of a block of bytes handed to the rust code.
 */
@Structure.FieldOrder({"len", "data"})
public class ForeignBytes extends Structure {
    // Byte count of the block; an int, unlike the long length fields of RustBuffer.
    public int len;
    public Pointer data;

    public static final class ByValue extends ForeignBytes implements Structure.ByValue {
    }
}
