/*
 * Converts PersonSummary to and from a byte buffer as three strings: email, fingerprint and trust.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypePersonSummary implements FfiConverterRustBuffer<PersonSummary> {
    public static final FfiConverterTypePersonSummary INSTANCE = new FfiConverterTypePersonSummary();

    private FfiConverterTypePersonSummary() {
    }

    @Override
    public PersonSummary read(ByteBuffer buf) {
        // All three fields use the same string converter, so only their position tells them apart.
        // Read, allocationSize_I7RO_PI and write must all keep email, fingerprint and trust in
        // that order.
        return new PersonSummary(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf)
        );
    }

    @Override
    public long allocationSize_I7RO_PI(PersonSummary value) {
        // The size is the plain sum of the three string sizes.
        return (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEmail()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getFingerprint()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTrust())
        );
    }


    @Override
    public void write(PersonSummary value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getEmail(), buf);
        FfiConverterString.INSTANCE.write(value.getFingerprint(), buf);
        FfiConverterString.INSTANCE.write(value.getTrust(), buf);
    }

}
