/*
 * Converts a LoginSummary to and from five strings (id, title, username, site, quality) followed
 * by three booleans for one-time code, password and passkey. read, write and the size sum all use
 * the same order. No field names are stored, so that order is the whole contract with the other
 * side of the boundary.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

/** Wire converter for {@link LoginSummary}. */
public final class FfiConverterTypeLoginSummary
        implements FfiConverterRustBuffer<LoginSummary> {

    public static final FfiConverterTypeLoginSummary INSTANCE =
            new FfiConverterTypeLoginSummary();

    private FfiConverterTypeLoginSummary() {
    }

    @Override
    public LoginSummary read(ByteBuffer buf) {
        // Constructor arguments are evaluated left to right, so the fifth string read fills the
        // quality field and the flags arrive as one-time code, then password, then passkey.
        return new LoginSummary(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf));
    }

    @Override
    public void write(LoginSummary value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterString.INSTANCE.write(value.getTitle(), buf);
        FfiConverterString.INSTANCE.write(value.getUsername(), buf);
        FfiConverterString.INSTANCE.write(value.getSite(), buf);
        FfiConverterString.INSTANCE.write(value.getQuality(), buf);
        // This flag order differs from LoginIdentity, which writes hasPassword before
        // hasOneTimeCode; keep it in step with read above.
        FfiConverterBoolean.INSTANCE.write(value.getHasOneTimeCode(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getHasPassword(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getHasPasskey(), buf);
    }

    /**
     * Adds the five string sizes and the three boolean sizes in write order; any field added to
     * write needs a matching term here, or the computed size falls short.
     */
    @Override
    public long allocationSize_I7RO_PI(LoginSummary value) {
        long total = 0L;
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId());
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTitle());
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUsername());
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSite());
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getQuality());
        total += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getHasOneTimeCode());
        total += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getHasPassword());
        total += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getHasPasskey());
        return total;
    }

    /**
     * The four lift and lower overrides only call the interface defaults and add no behaviour of
     * their own.
     */
    @Override
    public LoginSummary lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public LoginSummary liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(LoginSummary value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LoginSummary value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
