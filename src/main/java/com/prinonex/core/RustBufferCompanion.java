package com.prinonex.core;

import unnamed.CommonUtil;
import unnamed.ErrorHelper;
import unnamed.UnsignedLongs;

public final class RustBufferCompanion {
    public static RustBuffer.ByValue alloc(long size) {
        RustBuffer.ByValue buf;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        // A fresh status per call, so an earlier error cannot leak into this one.
        buf = UniffiLib.instance.ffi_np_pass_ffi_rustbuffer_alloc(size, status);
        // Fails on an error status before the pointer is looked at.
        RustCallStatusChecker.check(status);
        if (buf.data != null) {
            return buf;
        }
        // A successful call with no data pointer is still treated as a failure.
        ErrorHelper.fail(CommonUtil.concat("RustBuffer.alloc() returned null data pointer (size=", UnsignedLongs.format(size), ")"));
        return null;
    }

    /**
     * Hands the buffer back to the rust side; it must not be used after this.
     */
    public static void free(RustBuffer.ByValue value) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib.instance.ffi_np_pass_ffi_rustbuffer_free(value, status);
        RustCallStatusChecker.check(status);
    }
}
