/*
 * Serializes a FamilyMember as two strings, account id and email, followed by three booleans:
 * joined, recovery and you. allocationSize_I7RO_PI adds up the field sizes, write emits the fields
 * in that order, and read takes them back in the same order to build the record.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFamilyMember implements FfiConverterRustBuffer<FamilyMember> {
    public static final FfiConverterTypeFamilyMember INSTANCE = new FfiConverterTypeFamilyMember();

    private FfiConverterTypeFamilyMember() {}

    @Override
    public long allocationSize_I7RO_PI(FamilyMember value) {
        FfiConverterString _converter = FfiConverterString.INSTANCE;
        // Booleans are sized with allocationSize_I7RO_PI_2 on FfiConverterBoolean, while strings
        // use allocationSize_I7RO_PI. Each term matches the converter that write uses for that
        // field.
        return ((((((_converter.allocationSize_I7RO_PI(value.getAccountId())) + (_converter.allocationSize_I7RO_PI(value.getEmail()))) + (FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getJoined()))) + (FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getRecovery()))) + (FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getYou()))));
    }

    @Override
    public FamilyMember lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public FamilyMember read(ByteBuffer buf) {
        // The three boolean values are indistinguishable in the buffer, so position alone decides
        // which becomes joined, recovery and you.
        return new FamilyMember(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf)
        );
    }

    @Override
    public RustBuffer.ByValue lower(FamilyMember value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public void write(FamilyMember value, ByteBuffer buf) {
        {
            FfiConverterString _converter = FfiConverterString.INSTANCE;
            _converter.write((value.getAccountId()), buf);
            _converter.write((value.getEmail()), buf);
            // A second local, _converter_, holds the Boolean converter because _converter is
            // already the String one in this block.
            FfiConverterBoolean _converter_ = FfiConverterBoolean.INSTANCE;
            _converter_.write((value.getJoined()), buf);
            _converter_.write((value.getRecovery()), buf);
            _converter_.write((value.getYou()), buf);
        }
    }
}
