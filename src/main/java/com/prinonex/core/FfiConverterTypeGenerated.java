/*
 * Encodes a Generated value as its password string followed by the bits double, and decodes the
 * two in that same order.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeGenerated implements FfiConverterRustBuffer<Generated> {
  public static final FfiConverterTypeGenerated INSTANCE = new FfiConverterTypeGenerated();

  private FfiConverterTypeGenerated() {}

  @Override
  public long allocationSize(Generated value) {
    long sum = 0;

    sum += FfiConverterString.INSTANCE.allocationSize(value.getPassword());
    sum += FfiConverterDouble.INSTANCE.allocationSize(value.getBits());
    return sum;
  }

  @Override
  public Generated read(ByteBuffer buf) {
    // Left-to-right argument evaluation reads the string before the double, mirroring write.
    return new Generated(FfiConverterString.INSTANCE.read(buf), FfiConverterDouble.INSTANCE.read(buf));
  }

  @Override
  public void write(Generated value, ByteBuffer buf) {
    FfiConverterString.INSTANCE.write(value.getPassword(), buf);
    FfiConverterDouble.INSTANCE.write(value.getBits(), buf);

  }
}
