/*
 * Converts an OrgInvitation to and from three consecutive strings: id, name and fingerprint. read,
 * write and allocationSize_I7RO_PI share that order, and the lift and lower overrides forward to
 * the FfiConverterRustBuffer defaults.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

/** Wire converter for {@link OrgInvitation}. */
public final class FfiConverterTypeOrgInvitation
        implements FfiConverterRustBuffer<OrgInvitation> {

    public static final FfiConverterTypeOrgInvitation INSTANCE =
            new FfiConverterTypeOrgInvitation();

    private FfiConverterTypeOrgInvitation() {
    }

    @Override
    public OrgInvitation read(ByteBuffer buf) {
        // Arguments evaluate left to right, so the first string is the id and the third the
        // fingerprint; reordering any write line needs the same change here.
        return new OrgInvitation(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public void write(OrgInvitation value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        FfiConverterString.INSTANCE.write(value.getFingerprint(), buf);
    }

    /**
     * Returns the sum of the three strings' encoded sizes, taken in write order.
     */
    @Override
    public long allocationSize_I7RO_PI(OrgInvitation value) {
        long total = 0L;
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId());
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName());
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getFingerprint());
        return total;
    }

    /**
     * Like the other overrides below, this only defers to the interface default.
     */
    @Override
    public OrgInvitation lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public OrgInvitation liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(OrgInvitation value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(OrgInvitation value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
