/*
 * Sizes, encodes and decodes a RegionRecord as four strings in a fixed order: id, name, detail and
 * server URL. Every field goes through the shared String converter. allocationSize_I7RO_PI sums
 * their sizes so a buffer can be made large enough, write appends the fields and read takes them
 * back in the same sequence.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class FfiConverterTypeRegionRecord implements FfiConverterRustBuffer<RegionRecord> {
    public static final FfiConverterTypeRegionRecord INSTANCE = new FfiConverterTypeRegionRecord();

    private FfiConverterTypeRegionRecord() {
    }

    @Override
    public long allocationSize_I7RO_PI(RegionRecord value) {
        Objects.requireNonNull(value, "value");
        long sz = 0L;
        sz += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId());
        sz += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName());
        sz += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getDetail());
        sz += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerUrl());
        return sz;
    }

    @Override
    public RegionRecord read(ByteBuffer buf) {
        Objects.requireNonNull(buf, "buf");
        // The four reads run left to right as constructor arguments, so this order must stay in
        // step with write. Swapping two writes would silently swap those strings when they are
        // read back.
        RegionRecord result = new RegionRecord(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
        return result;
    }

    @Override
    public void write(RegionRecord value, ByteBuffer buf) {
        Objects.requireNonNull(value, "value");
        Objects.requireNonNull(buf, "buf");
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        FfiConverterString.INSTANCE.write(value.getDetail(), buf);
        FfiConverterString.INSTANCE.write(value.getServerUrl(), buf);
    }
}
