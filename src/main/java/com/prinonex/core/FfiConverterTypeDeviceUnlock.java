/*
 * Encodes a DeviceUnlock as two byte arrays, the key followed by the wrapped root key. The size,
 * write and read methods each handle the fields in that order. The lift and lower methods defer to
 * the FfiConverterRustBuffer defaults.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDeviceUnlock implements FfiConverterRustBuffer<DeviceUnlock> {
    public static final FfiConverterTypeDeviceUnlock INSTANCE = new FfiConverterTypeDeviceUnlock();

    private FfiConverterTypeDeviceUnlock() {
    }

    @Override
    public long allocationSize_I7RO_PI(DeviceUnlock value) {
        // Adds the sizes FfiConverterByteArray reports for each of the two arrays.
        return FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getKey()) + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getWrappedRootKey());
    }

    @Override
    public DeviceUnlock read(ByteBuffer buf) {
        // Both fields are byte arrays, so only left-to-right argument evaluation keeps the key and
        // the wrapped root key from being swapped.
        return new DeviceUnlock(FfiConverterByteArray.INSTANCE.read(buf), FfiConverterByteArray.INSTANCE.read(buf));
    }

    @Override
    public void write(DeviceUnlock value, ByteBuffer buf) {
        FfiConverterByteArray.INSTANCE.write(value.getKey(), buf);
        FfiConverterByteArray.INSTANCE.write(value.getWrappedRootKey(), buf);
    }

    @Override
    public DeviceUnlock lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public DeviceUnlock liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(DeviceUnlock value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(DeviceUnlock value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
