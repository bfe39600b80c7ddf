/*
 * Converts a OneTimeCode to and from a string code followed by an unsigned long count of seconds
 * remaining. read, write and allocationSize_I7RO_PI visit the two fields in that order.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

/** Wire converter for {@link OneTimeCode}. */
public final class FfiConverterTypeOneTimeCode
        implements FfiConverterRustBuffer<OneTimeCode> {

    public static final FfiConverterTypeOneTimeCode INSTANCE =
            new FfiConverterTypeOneTimeCode();

    private FfiConverterTypeOneTimeCode() {
    }

    @Override
    public OneTimeCode read(ByteBuffer buf) {
        // The code string is read before the unsigned long. The trailing null constructor argument
        // has no bytes on the wire, so write emits only two fields.
        return new OneTimeCode(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                null);
    }

    @Override
    public void write(OneTimeCode value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getCode(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getSecondsRemaining_s_VKNKU(), buf);
    }

    /**
     * Sums the string size and the size reported for the unsigned long, matching the two values
     * that write produces.
     */
    @Override
    public long allocationSize_I7RO_PI(OneTimeCode value) {
        long total = 0L;
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getCode());
        total += FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getSecondsRemaining_s_VKNKU());
        return total;
    }

    /**
     * The lift and lower overrides only defer to the interface defaults.
     */
    @Override
    public OneTimeCode lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public OneTimeCode liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(OneTimeCode value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(OneTimeCode value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
