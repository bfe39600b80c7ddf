/*
 * Converts PasskeyDetails to and from a byte buffer as three strings (id, website, user name)
 * followed by a creation value handled by FfiConverterULong.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypePasskeyDetails implements FfiConverterRustBuffer<PasskeyDetails> {
    public static final FfiConverterTypePasskeyDetails INSTANCE = new FfiConverterTypePasskeyDetails();

    private FfiConverterTypePasskeyDetails() {
    }

    @Override
    public PasskeyDetails read(ByteBuffer buf) {
        // The fifth constructor argument is given null and is absent from allocationSize_I7RO_PI
        // and write, so only four fields make the round trip.
        return new PasskeyDetails(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
            null
        );
    }

    @Override
    public long allocationSize_I7RO_PI(PasskeyDetails value) {
        return (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getWebsite()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUserName()) +
            FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getCreatedAt_s_VKNKU())
        );
    }


    @Override
    public void write(PasskeyDetails value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterString.INSTANCE.write(value.getWebsite(), buf);
        FfiConverterString.INSTANCE.write(value.getUserName(), buf);
        // The creation value goes out last through its own write method, mirroring read_I7RO_PI as
        // the fourth read.
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getCreatedAt_s_VKNKU(), buf);
    }

}
