/*
 * Encodes an ImportNote as two strings, title then message, and decodes them in the same order.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeImportNote implements FfiConverterRustBuffer<ImportNote> {
  public static final FfiConverterTypeImportNote INSTANCE = new FfiConverterTypeImportNote();

  private FfiConverterTypeImportNote() {}

  @Override
  public long allocationSize(ImportNote value) {
    long sum = 0;

    sum += FfiConverterString.INSTANCE.allocationSize(value.getTitle());
    sum += FfiConverterString.INSTANCE.allocationSize(value.getMessage());
    return sum;
  }

  @Override
  public ImportNote read(ByteBuffer buf) {
    // Both fields use one string converter, so swapping the write order would exchange title and
    // message on read instead of failing.
    return new ImportNote(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
  }

  @Override
  public void write(ImportNote value, ByteBuffer buf) {
    FfiConverterString.INSTANCE.write(value.getTitle(), buf);
    FfiConverterString.INSTANCE.write(value.getMessage(), buf);

  }
}
