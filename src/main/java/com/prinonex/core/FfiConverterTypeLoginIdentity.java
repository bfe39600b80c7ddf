/*
 * Converts a LoginIdentity to and from six positional fields: three strings (id, title, username),
 * a sequence of website strings, and two booleans recording whether a password and a one-time code
 * exist. read, write and allocationSize_I7RO_PI share that field order. The lift and lower
 * overrides forward to FfiConverterRustBuffer unchanged.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

/** Wire converter for {@link LoginIdentity}. */
public final class FfiConverterTypeLoginIdentity
        implements FfiConverterRustBuffer<LoginIdentity> {

    public static final FfiConverterTypeLoginIdentity INSTANCE =
            new FfiConverterTypeLoginIdentity();

    private FfiConverterTypeLoginIdentity() {
    }

    @Override
    public LoginIdentity read(ByteBuffer buf) {
        // The two booleans are read as hasPassword and then hasOneTimeCode, which must match
        // write. The LoginSummary converter writes its flags in a different order, so the two
        // layouts cannot be swapped for each other.
        return new LoginIdentity(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterSequenceString.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf));
    }

    @Override
    public void write(LoginIdentity value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterString.INSTANCE.write(value.getTitle(), buf);
        FfiConverterString.INSTANCE.write(value.getUsername(), buf);
        FfiConverterSequenceString.INSTANCE.write(value.getWebsites(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getHasPassword(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getHasOneTimeCode(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(LoginIdentity value) {
        long total = 0L;
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId());
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTitle());
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUsername());
        // The websites list is sized by the sequence converter, so the total depends on the
        // entries in the list. The booleans are sized through allocationSize_I7RO_PI_2.
        total += FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getWebsites());
        total += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getHasPassword());
        total += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getHasOneTimeCode());
        return total;
    }

    @Override
    public LoginIdentity lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public LoginIdentity liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(LoginIdentity value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LoginIdentity value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
