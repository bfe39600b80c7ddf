/*
 * liftString copies len bytes out of a RustBuffer and decodes them with CharsetHolder.charset. The
 * buffer is freed in the finally block, so it is released even if copying or decoding throws.
 */
package com.obvarel.core;

import java.nio.ByteBuffer;

import unnamed.CharsetHolder;

public abstract class StringConverter implements FfiConverterRustBuffer {
    public static String liftString(RustBuffer.ByValue buf) {
        try {
            byte[] bytes = new byte[(int) buf.len];
            ByteBuffer buffer = buf.asByteBuffer();
            buffer.get(bytes);
            return new String(
                    bytes, CharsetHolder.charset
            );
        } finally {
            RustBufferCompanion.free(buf);
        }
    }
}
