/*
 * Converts an OrgGrant to and from two optional strings (group id, then account id) and a required
 * permission string. All three methods use that order. The optional converter handles the absent
 * case for the first two fields, while permission is written as a plain string.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

/** Wire converter for {@link OrgGrant}. */
public final class FfiConverterTypeOrgGrant
        implements FfiConverterRustBuffer<OrgGrant> {

    public static final FfiConverterTypeOrgGrant INSTANCE =
            new FfiConverterTypeOrgGrant();

    private FfiConverterTypeOrgGrant() {
    }

    @Override
    public OrgGrant read(ByteBuffer buf) {
        // The two optional fields are read first, group before account, so a grant with either id
        // missing still decodes positionally, with permission as the third field.
        return new OrgGrant(
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public void write(OrgGrant value, ByteBuffer buf) {
        FfiConverterOptionalString.INSTANCE.write(value.getGroupId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getAccountId(), buf);
        FfiConverterString.INSTANCE.write(value.getPermission(), buf);
    }

    /**
     * Each optional field adds whatever size the optional converter reports for it, present or
     * absent, plus the size of the permission string.
     */
    @Override
    public long allocationSize_I7RO_PI(OrgGrant value) {
        long total = 0L;
        total += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getGroupId());
        total += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getAccountId());
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPermission());
        return total;
    }

    /**
     * The lift and lower overrides forward to the FfiConverterRustBuffer defaults without change.
     */
    @Override
    public OrgGrant lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public OrgGrant liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(OrgGrant value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(OrgGrant value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
