/*
 * Encodes a Theme as a 4-byte int that holds its ordinal plus one, and decodes it by the reverse
 * step.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class FfiConverterTypeTheme implements FfiConverterRustBuffer<Theme> {
  public static final FfiConverterTypeTheme INSTANCE = new FfiConverterTypeTheme();

  private FfiConverterTypeTheme() {
  }

  // Enum values are 1-based on the wire.
  @Override
  public Theme read(ByteBuffer buf) {
    try {
      // A wire value of 1 selects values()[0]. A value of 0, a negative value, or one above the
      // number of constants indexes out of range and becomes the RuntimeException below.
      return Theme.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
      throw new RuntimeException("invalid enum value, something is very wrong!!", e);
    }
  }

  @Override
  public long allocationSize(Theme value) {
    Objects.requireNonNull(value, "this can't be null");
    return 4L;
  }

  @Override
  public void write(Theme value, ByteBuffer buf) {
    Objects.requireNonNull(value, "this can't be null");
    Objects.requireNonNull(buf, "this can't be null");
    buf.putInt(value.ordinal() + 1);
  }
}
