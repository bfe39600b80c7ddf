/*
 * Converts PasskeyAssertion to and from a byte buffer as four byte arrays in a fixed order:
 * credential id, user handle, authenticator data and signature.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypePasskeyAssertion implements FfiConverterRustBuffer<PasskeyAssertion> {
    public static final FfiConverterTypePasskeyAssertion INSTANCE = new FfiConverterTypePasskeyAssertion();

    private FfiConverterTypePasskeyAssertion() {
    }

    @Override
    public PasskeyAssertion read(ByteBuffer buf) {
        // All four fields share one converter, so a reordering still compiles yet would silently
        // swap values, for example the signature with the authenticator data. This order has to
        // match write exactly.
        return new PasskeyAssertion(
            FfiConverterByteArray.INSTANCE.read(buf),
            FfiConverterByteArray.INSTANCE.read(buf),
            FfiConverterByteArray.INSTANCE.read(buf),
            FfiConverterByteArray.INSTANCE.read(buf)
        );
    }

    @Override
    public long allocationSize_I7RO_PI(PasskeyAssertion value) {
        // The total size is the sum of the four array sizes, taken in the same order.
        return (
            FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getCredentialId()) +
            FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getUserHandle()) +
            FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getAuthenticatorData()) +
            FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getSignature())
        );
    }


    @Override
    public void write(PasskeyAssertion value, ByteBuffer buf) {
        FfiConverterByteArray.INSTANCE.write(value.getCredentialId(), buf);
        FfiConverterByteArray.INSTANCE.write(value.getUserHandle(), buf);
        FfiConverterByteArray.INSTANCE.write(value.getAuthenticatorData(), buf);
        FfiConverterByteArray.INSTANCE.write(value.getSignature(), buf);
    }

}
