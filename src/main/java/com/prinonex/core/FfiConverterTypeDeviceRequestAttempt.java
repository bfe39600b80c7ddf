/*
 * Passes a DeviceRequestAttempt as a 64-bit handle rather than as its fields. lower takes a handle
 * from uniffiCloneHandle, and write puts it as a long. read gets a long, and lift wraps it in a
 * new DeviceRequestAttempt together with UniffiWithHandle.INSTANCE. The Object overloads cast and
 * forward to the typed methods.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDeviceRequestAttempt implements FfiConverter {
    public static final FfiConverterTypeDeviceRequestAttempt INSTANCE = new FfiConverterTypeDeviceRequestAttempt();

    private FfiConverterTypeDeviceRequestAttempt() {
    }

    /**
     * The handle is wrapped as given, with no check.
     */
    public DeviceRequestAttempt lift(long pointer) {
        return new DeviceRequestAttempt(UniffiWithHandle.INSTANCE, pointer);
    }

    /**
     * The handle passed on is the one uniffiCloneHandle returns, not a field of the object.
     */
    public Long lower(DeviceRequestAttempt value) {
        return Long.valueOf(value.uniffiCloneHandle());
    }

    public long allocationSize_I7RO_PI(DeviceRequestAttempt obj) {
        // This is 8 for every object, because write puts exactly one long.
        return 8L;
    }

    @Override
    public DeviceRequestAttempt read(ByteBuffer byteBuf) {
        return lift(byteBuf.getLong());
    }

    public void write(DeviceRequestAttempt value, ByteBuffer buf) {
        buf.putLong(lower(value).longValue());
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(DeviceRequestAttempt value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    @Override
    public DeviceRequestAttempt liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (DeviceRequestAttempt) FfiConverter.super.liftFromRustBuffer(byValue);
    }

    @Override
    public long allocationSize_I7RO_PI(Object obj) {
        return allocationSize_I7RO_PI((DeviceRequestAttempt) obj);
    }

    @Override
    public Object lift(Object obj) {
        // Any Number is accepted and narrowed with longValue.
        return lift(((Number) obj).longValue());
    }

    @Override
    public Object lower(Object obj) {
        return lower((DeviceRequestAttempt) obj);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((DeviceRequestAttempt) obj);
    }

    @Override
    public void write(Object obj, ByteBuffer byteBuffer) {
        write((DeviceRequestAttempt) obj, byteBuffer);
    }
}
