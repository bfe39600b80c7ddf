/*
 * Encodes a nullable list of strings: one flag byte (0 for null, 1 otherwise), then a four-byte
 * count, then each string as a four-byte byte length and its bytes in CharsetHolder.charset.
 * allocationSize gives an upper bound for what write emits, and read reverses write.
 */
package com.obvarel.core;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.List;

import unnamed.CharsetHolder;
import unnamed.CommonUtil;
import unnamed.IterableSizes;
import unnamed.LongLists;

public final class StringListConverter implements FfiConverterRustBuffer {
    public static final StringListConverter instance = new StringListConverter();

    @Override
    public Object lift(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public Object read(ByteBuffer buf) {
        // Any nonzero flag is taken as present, though write only emits 1.
        byte flag = buf.get();
        if (flag == 0) return null;

        int count = buf.getInt();
        // count comes straight from the buffer, so a negative value makes the ArrayList
        // constructor throw.
        List<String> result = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            byte[] bytes = new byte[buf.getInt()];
            buf.get(bytes);
            result.add(new String(bytes, CharsetHolder.charset));
        }
        return result;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) throws CharacterCodingException {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer((List) value);
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        List<String> list = (List<String>) value;
        if (list == null) {
            // A null list needs only the flag byte.
            return 1;
        }
        ArrayList sizes = new ArrayList<>(IterableSizes.sizeOrDefault(list));
        for (String it : list) {
            // Up to three bytes per char plus a four-byte length.
            CommonUtil.addLong(it.length() * 3L + 4L, sizes);
        }

        // Adds the flag byte and the four-byte count. Example: ["ab", "c"] gives (2*3+4) + (1*3+4)
        // = 17, plus 5 = 22.
        return LongLists.sum(sizes) + 5L;
    }

    @Override
    public void write(Object value, ByteBuffer buf) throws CharacterCodingException {
        List<String> list = (List<String>) value;
        if (list == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            buf.putInt(list.size());
            for (String it : list) {
                // Each string gets a fresh encoder because a CharsetEncoder keeps state between
                // encode calls; malformed input raises CharacterCodingException out of write.
                CharsetEncoder encoder = CharsetHolder.charset.newEncoder();
                encoder.onMalformedInput(CodingErrorAction.REPORT);
                ByteBuffer encoded = encoder.encode(CharBuffer.wrap(it));
                // limit() after encode is the encoded byte count, which can differ from the
                // string's char count.
                buf.putInt(encoded.limit());
                buf.put(encoded);
            }
        }
    }
}
