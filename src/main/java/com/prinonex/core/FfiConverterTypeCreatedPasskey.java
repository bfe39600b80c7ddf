/*
 * Encodes a CreatedPasskey as three fields in a fixed order: credential id bytes, attestation
 * object bytes, then the item id string. The size, write and read methods follow that same order.
 * The lift and lower methods defer to the FfiConverterRustBuffer defaults.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeCreatedPasskey implements FfiConverterRustBuffer<CreatedPasskey> {
    public static final FfiConverterTypeCreatedPasskey INSTANCE = new FfiConverterTypeCreatedPasskey();

    private FfiConverterTypeCreatedPasskey() {
    }

    @Override
    public long allocationSize_I7RO_PI(CreatedPasskey value) {
        return FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getCredentialId()) + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getAttestationObject()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getItemId());
    }

    @Override
    public CreatedPasskey read(ByteBuffer buf) {
        // Java evaluates arguments left to right, so the two byte-array reads take the credential
        // id and then the attestation object, matching write. Both fields have the same type, so
        // their order is the only thing that tells them apart.
        return new CreatedPasskey(FfiConverterByteArray.INSTANCE.read(buf), FfiConverterByteArray.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public void write(CreatedPasskey value, ByteBuffer buf) {
        FfiConverterByteArray.INSTANCE.write(value.getCredentialId(), buf);
        FfiConverterByteArray.INSTANCE.write(value.getAttestationObject(), buf);
        FfiConverterString.INSTANCE.write(value.getItemId(), buf);
    }

    @Override
    public CreatedPasskey lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public CreatedPasskey liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(CreatedPasskey value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(CreatedPasskey value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
