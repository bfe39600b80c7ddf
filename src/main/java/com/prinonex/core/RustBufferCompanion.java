/*
 * Allocates and frees native buffers through UniffiLib, checking a fresh status right after each
 * call. alloc also rejects a result whose data pointer is null.
 */
package com.prinonex.core;

public final class RustBufferCompanion {
    public static RustBuffer.ByValue alloc_VKZWuLQ$core(long size) {
        RustBuffer.ByValue buf;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        buf = UniffiLib.INSTANCE.ffi_np_pass_ffi_rustbuffer_alloc(size, status);
        PrinonexCoreKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        if (buf.data != null) {
            return buf;
        }
        // size is printed as unsigned so that large values show as the native length would.
        throw new RuntimeException("RustBuffer.alloc() returned null data pointer (size=" + Long.toUnsignedString(size) + ")");
    }

    public static void free$core(RustBuffer.ByValue value) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib.INSTANCE.ffi_np_pass_ffi_rustbuffer_free(value, status);
        PrinonexCoreKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
    }
}
