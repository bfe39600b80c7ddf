/*
 * Encodes an ImportResult as two unsigned ints, saved then filesAdded, followed by a sequence of
 * ImportNote for filesNotAdded, and decodes them in that order.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeImportResult implements FfiConverterRustBuffer<ImportResult> {
  public static final FfiConverterTypeImportResult INSTANCE = new FfiConverterTypeImportResult();

  private FfiConverterTypeImportResult() {}

  @Override
  public long allocationSize(ImportResult value) {
    long sum = 0;

    // The sum must stay in step with what write emits so a buffer sized from it holds the whole
    // result.
    sum += FfiConverterUInt.INSTANCE.allocationSize(value.getSaved());
    sum += FfiConverterUInt.INSTANCE.allocationSize(value.getFilesAdded());
    sum += FfiConverterSequenceTypeImportNote.INSTANCE.allocationSize(value.getFilesNotAdded());
    return sum;
  }

  @Override
  public ImportResult read(ByteBuffer buf) {
    // Only three fields are encoded; the fourth constructor argument is passed as null.
    return new ImportResult(FfiConverterUInt.INSTANCE.read(buf), FfiConverterUInt.INSTANCE.read(buf), FfiConverterSequenceTypeImportNote.INSTANCE.read(buf), null);
  }

  @Override
  public void write(ImportResult value, ByteBuffer buf) {
    FfiConverterUInt.INSTANCE.write(value.getSaved(), buf);
    FfiConverterUInt.INSTANCE.write(value.getFilesAdded(), buf);
    FfiConverterSequenceTypeImportNote.INSTANCE.write(value.getFilesNotAdded(), buf);

  }
}
