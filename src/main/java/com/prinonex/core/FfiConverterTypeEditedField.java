/*
 * Serializes an EditedField as four strings (id, label, kind and value), each through the shared
 * String converter. allocationSize_I7RO_PI adds the four string sizes, write emits them in that
 * order, and read pulls them back in the same order into the constructor.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeEditedField implements FfiConverterRustBuffer<EditedField> {
    public static final FfiConverterTypeEditedField INSTANCE = new FfiConverterTypeEditedField();

    private FfiConverterTypeEditedField() {}

    @Override
    public long allocationSize_I7RO_PI(EditedField value) {
        FfiConverterString _converter = FfiConverterString.INSTANCE;
        // Must stay in step with write: a string written there but not counted here would leave
        // the sized buffer too small.
        return (((_converter.allocationSize_I7RO_PI(value.getId())) + (_converter.allocationSize_I7RO_PI(value.getLabel()))) + (_converter.allocationSize_I7RO_PI(value.getKind()))) + (_converter.allocationSize_I7RO_PI(value.getValue()));
    }

    @Override
    public EditedField lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public EditedField read(ByteBuffer buf) {
        // The four reads are positional, so the constructor arguments have to follow id, label,
        // kind, value exactly as write lays them out.
        return new EditedField(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf)
        );
    }

    @Override
    public RustBuffer.ByValue lower(EditedField value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public void write(EditedField value, ByteBuffer buf) {
        {
            FfiConverterString _converter = FfiConverterString.INSTANCE;
            _converter.write((value.getId()), buf);
            _converter.write((value.getLabel()), buf);
            _converter.write((value.getKind()), buf);
            _converter.write((value.getValue()), buf);
        }
    }
}
