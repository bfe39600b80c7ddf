/*
 * Encodes a HeldShare as two strings, email then share, and reads them back in that order;
 * allocationSize is the sum of both strings' encoded sizes.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeHeldShare implements FfiConverterRustBuffer<HeldShare> {
  public static final FfiConverterTypeHeldShare INSTANCE = new FfiConverterTypeHeldShare();

  private FfiConverterTypeHeldShare() {}

  @Override
  public long allocationSize(HeldShare value) {
    long sum = 0;

    sum += FfiConverterString.INSTANCE.allocationSize(value.getEmail());
    sum += FfiConverterString.INSTANCE.allocationSize(value.getShare());
    return sum;
  }

  @Override
  public HeldShare read(ByteBuffer buf) {
    // Both fields are strings, so only argument order tells them apart: the first read becomes the
    // email and the second the share.
    return new HeldShare(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
  }

  @Override
  public void write(HeldShare value, ByteBuffer buf) {
    FfiConverterString.INSTANCE.write(value.getEmail(), buf);
    FfiConverterString.INSTANCE.write(value.getShare(), buf);

  }
}
