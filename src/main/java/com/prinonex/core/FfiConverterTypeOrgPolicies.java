/*
 * Converts OrgPolicies to and from a byte buffer as six positional fields: an optional unsigned
 * byte, an optional unsigned int, two booleans, an optional string and a final boolean.
 * OrgSummary's converter embeds this encoding as its last field, so any change in order or field
 * count here also changes that layout.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeOrgPolicies implements FfiConverterRustBuffer<OrgPolicies> {
    public static final FfiConverterTypeOrgPolicies INSTANCE = new FfiConverterTypeOrgPolicies();

    private FfiConverterTypeOrgPolicies() {
    }

    @Override
    public OrgPolicies read(ByteBuffer buf) {
        // The three booleans are unboxed before being passed on. The seventh constructor argument
        // is given null and has no counterpart in allocationSize_I7RO_PI or write, so it never
        // crosses the buffer.
        return new OrgPolicies(
            FfiConverterOptionalUByte.INSTANCE.read(buf),
            FfiConverterOptionalUInt.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf).booleanValue(),
            FfiConverterBoolean.INSTANCE.read(buf).booleanValue(),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf).booleanValue(),
            null
        );
    }

    @Override
    public long allocationSize_I7RO_PI(OrgPolicies value) {
        // The total is the sum of the six field sizes, counted in the same order that write emits
        // them.
        return (
            FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getMinPasswordScore_7PGSa80()) +
            FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getLockMinutes_0hXNFcg()) +
            FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getNoExport()) +
            FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSafeForTravel()) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getSsoIssuer()) +
            FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getAdminApproval())
        );
    }


    @Override
    public void write(OrgPolicies value, ByteBuffer buf) {
        FfiConverterOptionalUByte.INSTANCE.write(value.getMinPasswordScore_7PGSa80(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getLockMinutes_0hXNFcg(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getNoExport(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSafeForTravel(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getSsoIssuer(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getAdminApproval(), buf);
    }

}
