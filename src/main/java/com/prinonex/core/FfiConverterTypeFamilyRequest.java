/*
 * Serializes a FamilyRequest as three strings (request id, email and code), then an unsigned long
 * expiry value. allocationSize_I7RO_PI adds up the four sizes, write emits them in that order, and
 * read takes them in the same order. lift and lower are the FfiConverterRustBuffer defaults.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFamilyRequest implements FfiConverterRustBuffer<FamilyRequest> {
    public static final FfiConverterTypeFamilyRequest INSTANCE = new FfiConverterTypeFamilyRequest();

    private FfiConverterTypeFamilyRequest() {}

    @Override
    public long allocationSize_I7RO_PI(FamilyRequest value) {
        FfiConverterString _converter = FfiConverterString.INSTANCE;
        // The parentheses group the terms unevenly, but the result is still the plain sum of all
        // four field sizes.
        return (((_converter.allocationSize_I7RO_PI(value.getRequestId())) + (_converter.allocationSize_I7RO_PI(value.getEmail()))) + (_converter.allocationSize_I7RO_PI(value.getCode())) + (FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getExpiresAt_s_VKNKU())));
    }

    @Override
    public FamilyRequest lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public FamilyRequest read(ByteBuffer buf) {
        // Positional reads: the three strings must stay in request id, email, code order, with the
        // ULong read last to match write.
        return new FamilyRequest(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
            null
        );
    }

    @Override
    public RustBuffer.ByValue lower(FamilyRequest value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public void write(FamilyRequest value, ByteBuffer buf) {
        {
            FfiConverterString _converter = FfiConverterString.INSTANCE;
            _converter.write((value.getRequestId()), buf);
            _converter.write((value.getEmail()), buf);
            _converter.write((value.getCode()), buf);
            FfiConverterULong.INSTANCE.write_4PLdz1A((value.getExpiresAt_s_VKNKU()), buf);
        }
    }
}
