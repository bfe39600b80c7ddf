/*
 * Converts an OrgMember to and from a byte buffer as three strings (account id, email, role)
 * followed by two booleans (joined, you). Fields are matched by position only, so read,
 * allocationSize_I7RO_PI and write must keep this same order.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeOrgMember implements FfiConverterRustBuffer<OrgMember> {
    /**
     * Single shared instance: the private constructor blocks any other, and the class keeps no
     * state, so one object can serve every call.
     */
    public static final FfiConverterTypeOrgMember INSTANCE = new FfiConverterTypeOrgMember();

    private FfiConverterTypeOrgMember() {
    }

    @Override
    public OrgMember read(ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, so the three string reads and two
        // boolean reads consume the buffer in the order write produced them.
        return new OrgMember(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf)
        );
    }

    @Override
    public long allocationSize_I7RO_PI(OrgMember value) {
        return (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAccountId()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEmail()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getRole()) +
            FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getJoined()) +
            FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getYou())
        );
    }


    @Override
    public void write(OrgMember value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getAccountId(), buf);
        FfiConverterString.INSTANCE.write(value.getEmail(), buf);
        FfiConverterString.INSTANCE.write(value.getRole(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getJoined(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getYou(), buf);
    }

}
