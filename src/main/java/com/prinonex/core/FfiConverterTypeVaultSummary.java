/*
 * Encodes a VaultSummary as its eleven fields, one after another in a fixed order, with no tags or
 * separators. The fields are id, name, item count, default flag, access, role, optional owner,
 * optional org, member count, legacy-contact count and travel flag. Strings, optional strings,
 * unsigned ints and booleans are each handed to their own converter. The size, write and read
 * methods must all list the fields in this same order, because read simply consumes fields in
 * sequence. Reordering one list without the others would decode bytes into the wrong fields.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeVaultSummary implements FfiConverterRustBuffer<VaultSummary> {
    public static final FfiConverterTypeVaultSummary INSTANCE = new FfiConverterTypeVaultSummary();
    private FfiConverterTypeVaultSummary() {
    }

    @Override
    public long allocationSize_I7RO_PI(VaultSummary value) {
        // The size is the sum of the per-field sizes. The three unsigned-int counts add a fixed 12
        // bytes (4 each), whatever their values; the strings and optional strings vary with their
        // contents.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getItems_pVg5ArA()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getDefault()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAccess()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getRole()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getOwner()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getOrg()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getMembers_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getLegacyContacts_pVg5ArA()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSafeForTravel());
    }

    @Override
    public void write(VaultSummary value, ByteBuffer buf) {
        // Each write advances buf, so the order of these calls is the wire layout. Swapping two
        // string fields would still decode without error, but into the wrong fields.
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getItems_pVg5ArA(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getDefault(), buf);
        FfiConverterString.INSTANCE.write(value.getAccess(), buf);
        FfiConverterString.INSTANCE.write(value.getRole(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getOwner(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getOrg(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getMembers_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getLegacyContacts_pVg5ArA(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSafeForTravel(), buf);
    }

    /**
     * Java evaluates constructor arguments from left to right, so the eleven reads take their
     * bytes from buf in exactly the order write produced them.
     */
    @Override
    public VaultSummary read(ByteBuffer buf) {
        // the trailing null fills the synthetic constructor marker
        return new VaultSummary(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterBoolean.INSTANCE.read(buf), null);
    }

    @Override
    public VaultSummary lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public VaultSummary liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(VaultSummary value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(VaultSummary value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
