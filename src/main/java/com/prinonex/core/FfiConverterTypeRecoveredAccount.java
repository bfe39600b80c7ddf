/*
 * Sizes, encodes and decodes a RecoveredAccount as two strings in a fixed order: the secret key,
 * then the recovery code. The total size is the sum of the two string sizes from the shared String
 * converter. write and read walk the same two fields in the same order.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class FfiConverterTypeRecoveredAccount implements FfiConverterRustBuffer<RecoveredAccount> {
    public static final FfiConverterTypeRecoveredAccount INSTANCE = new FfiConverterTypeRecoveredAccount();

    private FfiConverterTypeRecoveredAccount() {
    }

    @Override
    public long allocationSize_I7RO_PI(RecoveredAccount value) {
        Objects.requireNonNull(value, "value");
        long sz = 0L;
        sz += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSecretKey());
        sz += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getRecoveryCode());
        return sz;
    }

    @Override
    public RecoveredAccount read(ByteBuffer buf) {
        Objects.requireNonNull(buf, "buf");
        // Constructor arguments are evaluated left to right, so the first string read becomes the
        // secret key, as write expects.
        RecoveredAccount result = new RecoveredAccount(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
        return result;
    }

    @Override
    public void write(RecoveredAccount value, ByteBuffer buf) {
        Objects.requireNonNull(value, "value");
        Objects.requireNonNull(buf, "buf");
        FfiConverterString.INSTANCE.write(value.getSecretKey(), buf);
        FfiConverterString.INSTANCE.write(value.getRecoveryCode(), buf);
    }
}
