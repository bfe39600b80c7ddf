/*
 * Sizes, encodes and decodes a PlanSummary as four fields in a fixed order: the available flag,
 * name, summary and premium-features flag. allocationSize_I7RO_PI, write and read each walk the
 * fields in that same order, handing every field to the shared Boolean and String converters. A
 * change to the field order in one method must be made in the other two as well.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class FfiConverterTypePlanSummary implements FfiConverterRustBuffer<PlanSummary> {
    public static final FfiConverterTypePlanSummary INSTANCE = new FfiConverterTypePlanSummary();

    private FfiConverterTypePlanSummary() {
    }

    @Override
    public long allocationSize_I7RO_PI(PlanSummary value) {
        Objects.requireNonNull(value, "value");
        long sz = 0L;
        sz += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getAvailable());
        sz += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName());
        sz += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSummary());
        sz += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getPremiumFeatures());
        return sz;
    }

    @Override
    public PlanSummary read(ByteBuffer buf) {
        Objects.requireNonNull(buf, "buf");
        // Java evaluates constructor arguments left to right, so the four reads take values from
        // the buffer in the same order write put them there.
        PlanSummary result = new PlanSummary(FfiConverterBoolean.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
        return result;
    }

    @Override
    public void write(PlanSummary value, ByteBuffer buf) {
        Objects.requireNonNull(value, "value");
        Objects.requireNonNull(buf, "buf");
        FfiConverterBoolean.INSTANCE.write(value.getAvailable(), buf);
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        FfiConverterString.INSTANCE.write(value.getSummary(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getPremiumFeatures(), buf);
    }
}
