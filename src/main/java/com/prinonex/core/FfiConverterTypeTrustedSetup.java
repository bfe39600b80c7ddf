/*
 * Serializes a TrustedSetup as a recovery code string followed by a problem string, and reads,
 * sizes and writes the two in that order.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class FfiConverterTypeTrustedSetup implements FfiConverterRustBuffer<TrustedSetup> {
  public static final FfiConverterTypeTrustedSetup INSTANCE = new FfiConverterTypeTrustedSetup();

  private FfiConverterTypeTrustedSetup() {
  }

  @Override
  public TrustedSetup read(ByteBuffer buf) {
    // The two fields use different converters, so changing either field's optionality means
    // changing its converter in all three methods together.
    return new TrustedSetup(
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterOptionalString.INSTANCE.read(buf)
    );
  }

  @Override
  public long allocationSize(TrustedSetup value) {
    Objects.requireNonNull(value, "this can't be null");
    // The result is the sum of both field sizes.
    return (
            FfiConverterString.INSTANCE.allocationSize(value.getRecoveryCode()) +
            FfiConverterOptionalString.INSTANCE.allocationSize(value.getProblem())
      );
  }

  @Override
  public void write(TrustedSetup value, ByteBuffer buf) {
    Objects.requireNonNull(value, "this can't be null");
    Objects.requireNonNull(buf, "this can't be null");
    FfiConverterString.INSTANCE.write(value.getRecoveryCode(), buf);
    FfiConverterOptionalString.INSTANCE.write(value.getProblem(), buf);
  }
}
