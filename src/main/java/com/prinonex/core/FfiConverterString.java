/*
 * Moves Java strings across the boundary as UTF-8 in two forms. Inside a larger buffer, write and
 * read use a 4-byte byte-length prefix. As a whole RustBuffer, lower and lift carry the raw bytes
 * with no prefix. toUtf8 does the encoding for both lower and write, and lift frees the buffer it
 * reads from.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

public final class FfiConverterString implements FfiConverter<String, RustBuffer.ByValue> {
    public static final FfiConverterString INSTANCE = new FfiConverterString();

    private FfiConverterString() {
    }

    @Override
    public long allocationSize_I7RO_PI(String value) {
        return value.length() * 3L + 4L;
    }

    @Override
    public String lift(RustBuffer.ByValue byValue) {
        // The finally block frees the native buffer even when copying or decoding throws.
        try {
            byte[] byteArr = new byte[(int) byValue.len];
            ByteBuffer asByteBuffer = byValue.asByteBuffer();
            asByteBuffer.get(byteArr);
            return new String(byteArr, Charsets.UTF_8);
        } finally {
            RustBuffer.Companion.free$core(byValue);
        }
    }

    @Override
    public String read(ByteBuffer buf) {
        // The prefix counts bytes, not chars.
        byte[] byteArr = new byte[buf.getInt()];
        buf.get(byteArr);
        return new String(byteArr, Charsets.UTF_8);
    }

    public final ByteBuffer toUtf8(String value) {
        try {
            CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
            // With REPORT, encode throws on malformed input such as an unpaired surrogate instead
            // of substituting a replacement.
            encoder.onMalformedInput(CodingErrorAction.REPORT);
            ByteBuffer encode = encoder.encode(CharBuffer.wrap(value));
            return encode;
        } catch (Throwable e) {
            // encode() throws a checked exception, passed on unchecked
            throw rethrow(e);
        }
    }

    @Override
    public void write(String value, ByteBuffer buf) {
        ByteBuffer byteBuffer = toUtf8(value);
        // encode returns a buffer at position zero, so its limit is the encoded byte count.
        buf.putInt(byteBuffer.limit());
        buf.put(byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(String value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(String value) {
        ByteBuffer utf8Bytes = toUtf8(value);
        // The allocation is exactly the encoded length, with no length prefix, and lift reads the
        // bytes the same way.
        RustBuffer.ByValue byValueAlloc = RustBuffer.Companion.alloc_VKZWuLQ$core(utf8Bytes.limit());
        ByteBuffer rbuf = byValueAlloc.asByteBuffer();
        rbuf.put(utf8Bytes);
        return byValueAlloc;
    }

    @Override
    public String liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverter.super.liftFromRustBuffer(byValue);
    }

    /**
     * The type parameter lets a checked exception be thrown without a throws clause. The
     * RuntimeException return type is never produced; it only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
