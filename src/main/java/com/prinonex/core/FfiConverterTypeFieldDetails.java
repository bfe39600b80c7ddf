/*
 * Encodes FieldDetails as four strings (id, label, kind, value) and then a boolean secret flag,
 * and decodes them in that same order; allocationSize sums each field's encoded size so a buffer
 * can be sized before write fills it.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFieldDetails implements FfiConverterRustBuffer<FieldDetails> {
  public static final FfiConverterTypeFieldDetails INSTANCE = new FfiConverterTypeFieldDetails();

  private FfiConverterTypeFieldDetails() {}

  @Override
  public long allocationSize(FieldDetails value) {
    long sum = 0;

    sum += FfiConverterString.INSTANCE.allocationSize(value.getId());
    sum += FfiConverterString.INSTANCE.allocationSize(value.getLabel());
    sum += FfiConverterString.INSTANCE.allocationSize(value.getKind());
    sum += FfiConverterString.INSTANCE.allocationSize(value.getValue());
    sum += FfiConverterBoolean.INSTANCE.allocationSize(value.getSecret());
    return sum;
  }

  @Override
  public FieldDetails read(ByteBuffer buf) {
    // Arguments are evaluated left to right, so the four string reads consume id, label, kind and
    // value in written order; reordering the write lines without matching this constructor order
    // would put values into the wrong fields.
    return new FieldDetails(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
  }

  @Override
  public void write(FieldDetails value, ByteBuffer buf) {
    FfiConverterString.INSTANCE.write(value.getId(), buf);
    FfiConverterString.INSTANCE.write(value.getLabel(), buf);
    FfiConverterString.INSTANCE.write(value.getKind(), buf);
    FfiConverterString.INSTANCE.write(value.getValue(), buf);
    FfiConverterBoolean.INSTANCE.write(value.getSecret(), buf);

  }
}
