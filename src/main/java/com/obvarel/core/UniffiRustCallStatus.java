/*
 * Mirrors the native call-status struct: a code byte, then an error RustBuffer, in that field
 * order. Code 0 is success, 1 error and 2 panic; any other code makes all three checks false.
 */
package com.obvarel.core;

import com.sun.jna.Structure;

@Structure.FieldOrder({"code", "error_buf"})
public class UniffiRustCallStatus extends Structure {
    public byte code;
    public RustBuffer.ByValue error_buf = new RustBuffer.ByValue();

    public final boolean isSuccess() {
        return this.code == 0;
    }

    public final boolean isError() {
        return this.code == 1;
    }

    public final boolean isPanic() {
        return this.code == 2;
    }

    public static final RustCallStatusCompanion Companion = new RustCallStatusCompanion();

    public static final class ByValue extends UniffiRustCallStatus implements Structure.ByValue {}
}
