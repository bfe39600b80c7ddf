/*
 * Serializes a FamilySummary as eight fields in a fixed order. These are the family id and vault
 * id strings, a youOrganize boolean, the organizer email string and an optional organizer
 * fingerprint. Then come a sequence of FamilyMember values, a yourRecovery boolean, and a sequence
 * of FamilyRequest values. allocationSize_I7RO_PI, write and read each walk this order with the
 * same converters, and the two sequence converters carry the nested member and request records.
 * lift and lower use the FfiConverterRustBuffer defaults.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFamilySummary implements FfiConverterRustBuffer<FamilySummary> {
    public static final FfiConverterTypeFamilySummary INSTANCE = new FfiConverterTypeFamilySummary();

    private FfiConverterTypeFamilySummary() {}

    @Override
    public long allocationSize_I7RO_PI(FamilySummary value) {
        FfiConverterString _converter = FfiConverterString.INSTANCE;
        // Each term must use the same converter as the matching write call. The two sequence terms
        // account for the nested member and request lists.
        return ((((((((_converter.allocationSize_I7RO_PI(value.getFamilyId())) + (_converter.allocationSize_I7RO_PI(value.getVaultId()))) + (FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getYouOrganize()))) + (_converter.allocationSize_I7RO_PI(value.getOrganizerEmail()))) + (FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getOrganizerFingerprint()))) + (FfiConverterSequenceTypeFamilyMember.INSTANCE.allocationSize_I7RO_PI(value.getMembers()))) + (FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getYourRecovery()))) + (FfiConverterSequenceTypeFamilyRequest.INSTANCE.allocationSize_I7RO_PI(value.getRequests())));
    }

    @Override
    public FamilySummary lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public FamilySummary read(ByteBuffer buf) {
        // Read order mirrors write exactly. The two booleans are separated by other fields, so
        // moving either one in write without moving it here would shift every field after it.
        return new FamilySummary(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterSequenceTypeFamilyMember.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf),
            FfiConverterSequenceTypeFamilyRequest.INSTANCE.read(buf)
        );
    }

    @Override
    public RustBuffer.ByValue lower(FamilySummary value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public void write(FamilySummary value, ByteBuffer buf) {
        {
            FfiConverterString _converter = FfiConverterString.INSTANCE;
            _converter.write((value.getFamilyId()), buf);
            _converter.write((value.getVaultId()), buf);
            // _converter_ holds the Boolean converter and is reused for both boolean fields, while
            // _converter stays the String one for the organizer email written next.
            FfiConverterBoolean _converter_ = FfiConverterBoolean.INSTANCE;
            _converter_.write((value.getYouOrganize()), buf);
            _converter.write((value.getOrganizerEmail()), buf);
            FfiConverterOptionalString.INSTANCE.write((value.getOrganizerFingerprint()), buf);
            FfiConverterSequenceTypeFamilyMember.INSTANCE.write((value.getMembers()), buf);
            _converter_.write((value.getYourRecovery()), buf);
            FfiConverterSequenceTypeFamilyRequest.INSTANCE.write((value.getRequests()), buf);
        }
    }
}
