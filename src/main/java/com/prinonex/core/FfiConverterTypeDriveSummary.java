/*
 * Serializes a DriveSummary record to and from a byte buffer as six unsigned-int fields in a fixed
 * order: sent, taken, merged, copies, devices, unreadable. allocationSize_I7RO_PI adds up the
 * per-field sizes so a buffer can be sized before write fills it. read takes the same six values
 * back in the same order to rebuild the record. lift and lower reuse the FfiConverterRustBuffer
 * defaults, which rest on read and write.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDriveSummary implements FfiConverterRustBuffer<DriveSummary> {
    /**
     * Single shared instance; the private constructor below means every caller goes through it.
     */
    public static final FfiConverterTypeDriveSummary INSTANCE = new FfiConverterTypeDriveSummary();

    private FfiConverterTypeDriveSummary() {}

    @Override
    public long allocationSize_I7RO_PI(DriveSummary value) {
        FfiConverterUInt _converter = FfiConverterUInt.INSTANCE;
        // Each term uses the same UInt converter that write uses, so the total matches what write
        // emits. A field added to write must also be counted here, or the sized buffer comes up
        // short.
        return (((((_converter.allocationSize_j8A87jM(value.getSent_pVg5ArA())) + (_converter.allocationSize_j8A87jM(value.getTaken_pVg5ArA()))) + (_converter.allocationSize_j8A87jM(value.getMerged_pVg5ArA()))) + (_converter.allocationSize_j8A87jM(value.getCopies_pVg5ArA()))) + (_converter.allocationSize_j8A87jM(value.getDevices_pVg5ArA()))) + (_converter.allocationSize_j8A87jM(value.getUnreadable_pVg5ArA()));
    }

    @Override
    public DriveSummary lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public DriveSummary read(ByteBuffer buf) {
        // The buffer carries no field names, so these positional reads must follow the write order
        // below. Swapping two reads would silently put values in the wrong fields.
        return new DriveSummary(
            FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
            FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
            FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
            FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
            FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
            FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
            null
        );
    }

    @Override
    public RustBuffer.ByValue lower(DriveSummary value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public void write(DriveSummary value, ByteBuffer buf) {
        {
            FfiConverterUInt _converter = FfiConverterUInt.INSTANCE;
            _converter.write_qim9Vi0((value.getSent_pVg5ArA()), buf);
            _converter.write_qim9Vi0((value.getTaken_pVg5ArA()), buf);
            _converter.write_qim9Vi0((value.getMerged_pVg5ArA()), buf);
            _converter.write_qim9Vi0((value.getCopies_pVg5ArA()), buf);
            _converter.write_qim9Vi0((value.getDevices_pVg5ArA()), buf);
            _converter.write_qim9Vi0((value.getUnreadable_pVg5ArA()), buf);
        }
    }
}
