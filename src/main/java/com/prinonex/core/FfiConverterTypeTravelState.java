/*
 * Serializes a TravelState as a boolean flag followed by a sequence of safe-vault strings, and
 * read, allocationSize and write all use that same order.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class FfiConverterTypeTravelState implements FfiConverterRustBuffer<TravelState> {
  public static final FfiConverterTypeTravelState INSTANCE = new FfiConverterTypeTravelState();

  private FfiConverterTypeTravelState() {
  }

  @Override
  public TravelState read(ByteBuffer buf) {
    // Arguments are evaluated left to right, so the boolean is consumed before the sequence,
    // mirroring write.
    return new TravelState(
      FfiConverterBoolean.INSTANCE.read(buf),
      FfiConverterSequenceString.INSTANCE.read(buf)
    );
  }

  @Override
  public long allocationSize(TravelState value) {
    Objects.requireNonNull(value, "this can't be null");
    // Sizes are summed per field, and the sequence's share is computed by
    // FfiConverterSequenceString.
    return (
            FfiConverterBoolean.INSTANCE.allocationSize(value.getOn()) +
            FfiConverterSequenceString.INSTANCE.allocationSize(value.getSafeVaults())
      );
  }

  @Override
  public void write(TravelState value, ByteBuffer buf) {
    Objects.requireNonNull(value, "this can't be null");
    Objects.requireNonNull(buf, "this can't be null");
    FfiConverterBoolean.INSTANCE.write(value.getOn(), buf);
    FfiConverterSequenceString.INSTANCE.write(value.getSafeVaults(), buf);
  }
}
