/*
 * Converts LoginCredentials to and from two consecutive strings, username then password. read,
 * write and the size sum all walk that same order.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

/** Wire converter for {@link LoginCredentials}. */
public final class FfiConverterTypeLoginCredentials
        implements FfiConverterRustBuffer<LoginCredentials> {

    public static final FfiConverterTypeLoginCredentials INSTANCE =
            new FfiConverterTypeLoginCredentials();

    private FfiConverterTypeLoginCredentials() {
    }

    @Override
    public LoginCredentials read(ByteBuffer buf) {
        // The layout is positional: the first string read becomes the username and the second the
        // password. Swapping the write lines below without swapping these would exchange the two
        // values.
        return new LoginCredentials(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public void write(LoginCredentials value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getUsername(), buf);
        FfiConverterString.INSTANCE.write(value.getPassword(), buf);
    }

    /**
     * Returns the two strings' encoded sizes added together, with no extra bytes counted for the
     * record itself.
     */
    @Override
    public long allocationSize_I7RO_PI(LoginCredentials value) {
        long total = 0L;
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUsername());
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPassword());
        return total;
    }

    /**
     * The lift and lower overrides pass straight through to the interface defaults.
     */
    @Override
    public LoginCredentials lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public LoginCredentials liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(LoginCredentials value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LoginCredentials value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
