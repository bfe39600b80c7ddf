/*
 * Converts a SuggestedPassword to and from a byte buffer as a kind followed by a password string,
 * handing each field to its own converter.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class FfiConverterTypeSuggestedPassword implements FfiConverterRustBuffer<SuggestedPassword> {
  public static final FfiConverterTypeSuggestedPassword INSTANCE = new FfiConverterTypeSuggestedPassword();

  private FfiConverterTypeSuggestedPassword() {
  }

  @Override
  public SuggestedPassword read(ByteBuffer buf) {
    // Java evaluates constructor arguments left to right, so the kind is read before the string,
    // which is the same order write uses.
    return new SuggestedPassword(
      FfiConverterTypeSuggestedKind.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf)
    );
  }

  @Override
  public long allocationSize(SuggestedPassword value) {
    Objects.requireNonNull(value, "this can't be null");
    // The size is the kind's size plus the password's size, the two parts that write emits.
    return (
            FfiConverterTypeSuggestedKind.INSTANCE.allocationSize(value.getKind()) +
            FfiConverterString.INSTANCE.allocationSize(value.getPassword())
      );
  }

  @Override
  public void write(SuggestedPassword value, ByteBuffer buf) {
    Objects.requireNonNull(value, "this can't be null");
    Objects.requireNonNull(buf, "this can't be null");
    FfiConverterTypeSuggestedKind.INSTANCE.write(value.getKind(), buf);
    FfiConverterString.INSTANCE.write(value.getPassword(), buf);
  }
}
