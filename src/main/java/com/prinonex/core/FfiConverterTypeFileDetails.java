/*
 * Encodes FileDetails as three strings (id, name, media type) followed by two unsigned longs for
 * size and addedAt, and decodes them in the same order.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFileDetails implements FfiConverterRustBuffer<FileDetails> {
  public static final FfiConverterTypeFileDetails INSTANCE = new FfiConverterTypeFileDetails();

  private FfiConverterTypeFileDetails() {}

  @Override
  public long allocationSize(FileDetails value) {
    long sum = 0;

    sum += FfiConverterString.INSTANCE.allocationSize(value.getId());
    sum += FfiConverterString.INSTANCE.allocationSize(value.getName());
    sum += FfiConverterString.INSTANCE.allocationSize(value.getMediaType());
    // Size and addedAt go through the unsigned long converter, so allocationSize, read and write
    // must all keep both as the fourth and fifth fields.
    sum += FfiConverterULong.INSTANCE.allocationSize(value.getSize());
    sum += FfiConverterULong.INSTANCE.allocationSize(value.getAddedAt());
    return sum;
  }

  @Override
  public FileDetails read(ByteBuffer buf) {
    // Only five fields are encoded; the sixth constructor argument has no bytes in the buffer and
    // is passed as null.
    return new FileDetails(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterULong.INSTANCE.read(buf), FfiConverterULong.INSTANCE.read(buf), null);
  }

  @Override
  public void write(FileDetails value, ByteBuffer buf) {
    FfiConverterString.INSTANCE.write(value.getId(), buf);
    FfiConverterString.INSTANCE.write(value.getName(), buf);
    FfiConverterString.INSTANCE.write(value.getMediaType(), buf);
    FfiConverterULong.INSTANCE.write(value.getSize(), buf);
    FfiConverterULong.INSTANCE.write(value.getAddedAt(), buf);

  }
}
