/*
 * Serializes a string-to-string map into a byte buffer and back as a 4-byte entry count followed
 * by each key then its value, both in the string converter's encoding; read, write and the size
 * method must keep this layout in step.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;

import unnamed.ListUtil;
import unnamed.LongListUtil;
import kotlin.collections.builders.MapBuilder;

public final class FfiConverterMapStringString implements FfiConverterRustBuffer<Map<String, String>> {
    public static final FfiConverterMapStringString INSTANCE = new FfiConverterMapStringString();

    private FfiConverterMapStringString() {}

    @Override
    public Map<String, String> read(ByteBuffer buf) {
        final var len = buf.getInt();
        // The count sizes the builder up front; a count of zero skips the loop and yields an empty
        // map.
        final var map = new MapBuilder<String, String>(len);

        for (int i = 0; i < len; i++) {
            final var k = FfiConverterString.INSTANCE.read(buf);
            final var v = FfiConverterString.INSTANCE.read(buf);
            // Under the Map contract a repeated key replaces the earlier value, so the result can
            // hold fewer entries than the count.
            map.put(k, v);
        }

        return map.build();
    }

    @Override
    public long allocationSize_I7RO_PI(final Map<String, String> value) {
        // Per-entry sizes (key + value) are collected, summed, then the 4-byte length prefix is added
        final var sizes = new ArrayList<>(value.size());
        for (Map.Entry<String, String> entry : value.entrySet()) {
            ListUtil.addLong(
                    FfiConverterString.INSTANCE.allocationSize_I7RO_PI(entry.getKey())
                            + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(entry.getValue()),
                    sizes
            );
        }
        return LongListUtil.sum(sizes) + 4;
    }

    @Override
    public void write(final Map<String, String> value, final ByteBuffer buf) {
        buf.putInt(value.size());

        value.forEach((k, v) -> {
            FfiConverterString.INSTANCE.write(k, buf);
            FfiConverterString.INSTANCE.write(v, buf);
        });
    }
}
