/*
 * Serializes a FamilyInvitation as family id and organizer email strings, followed by an optional
 * organizer fingerprint. allocationSize_I7RO_PI, write and read all walk these three fields in the
 * same order. lift and lower defer to the FfiConverterRustBuffer defaults built on them.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFamilyInvitation implements FfiConverterRustBuffer<FamilyInvitation> {
    public static final FfiConverterTypeFamilyInvitation INSTANCE = new FfiConverterTypeFamilyInvitation();

    private FfiConverterTypeFamilyInvitation() {}

    @Override
    public long allocationSize_I7RO_PI(FamilyInvitation value) {
        FfiConverterString _converter = FfiConverterString.INSTANCE;
        // The fingerprint goes through FfiConverterOptionalString rather than the plain String
        // converter, so its size follows that converter's handling of a value that may be absent.
        return (((_converter.allocationSize_I7RO_PI(value.getFamilyId())) + (_converter.allocationSize_I7RO_PI(value.getOrganizerEmail()))) + (FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getOrganizerFingerprint())));
    }

    @Override
    public FamilyInvitation lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public FamilyInvitation read(ByteBuffer buf) {
        // Positional reads: the two plain strings come first in family id, organizer email order,
        // then the optional fingerprint, exactly as write emits them.
        return new FamilyInvitation(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf)
        );
    }

    @Override
    public RustBuffer.ByValue lower(FamilyInvitation value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public void write(FamilyInvitation value, ByteBuffer buf) {
        {
            FfiConverterString _converter = FfiConverterString.INSTANCE;
            _converter.write((value.getFamilyId()), buf);
            _converter.write((value.getOrganizerEmail()), buf);
            FfiConverterOptionalString.INSTANCE.write((value.getOrganizerFingerprint()), buf);
        }
    }
}
