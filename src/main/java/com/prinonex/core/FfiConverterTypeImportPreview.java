/*
 * Encodes an ImportPreview as a source string, a sequence of KindCount, two unsigned ints for
 * total and files, then three ImportNote sequences for attention, duplicates and skipped.
 * allocationSize, read and write each walk the fields in that one order, so a field added or moved
 * must change all three.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeImportPreview implements FfiConverterRustBuffer<ImportPreview> {
  public static final FfiConverterTypeImportPreview INSTANCE = new FfiConverterTypeImportPreview();

  private FfiConverterTypeImportPreview() {}

  @Override
  public long allocationSize(ImportPreview value) {
    long sum = 0;

    sum += FfiConverterString.INSTANCE.allocationSize(value.getSource());
    sum += FfiConverterSequenceTypeKindCount.INSTANCE.allocationSize(value.getCounts());
    sum += FfiConverterUInt.INSTANCE.allocationSize(value.getTotal());
    sum += FfiConverterUInt.INSTANCE.allocationSize(value.getFiles());
    // The three note lists share one converter and type, so only their position separates
    // attention, duplicates and skipped.
    sum += FfiConverterSequenceTypeImportNote.INSTANCE.allocationSize(value.getAttention());
    sum += FfiConverterSequenceTypeImportNote.INSTANCE.allocationSize(value.getDuplicates());
    sum += FfiConverterSequenceTypeImportNote.INSTANCE.allocationSize(value.getSkipped());
    return sum;
  }

  @Override
  public ImportPreview read(ByteBuffer buf) {
    // The eighth constructor argument is not part of the encoded form and is passed as null; the
    // other seven are read left to right in written order.
    return new ImportPreview(FfiConverterString.INSTANCE.read(buf), FfiConverterSequenceTypeKindCount.INSTANCE.read(buf), FfiConverterUInt.INSTANCE.read(buf), FfiConverterUInt.INSTANCE.read(buf), FfiConverterSequenceTypeImportNote.INSTANCE.read(buf), FfiConverterSequenceTypeImportNote.INSTANCE.read(buf), FfiConverterSequenceTypeImportNote.INSTANCE.read(buf), null);
  }

  @Override
  public void write(ImportPreview value, ByteBuffer buf) {
    FfiConverterString.INSTANCE.write(value.getSource(), buf);
    FfiConverterSequenceTypeKindCount.INSTANCE.write(value.getCounts(), buf);
    FfiConverterUInt.INSTANCE.write(value.getTotal(), buf);
    FfiConverterUInt.INSTANCE.write(value.getFiles(), buf);
    FfiConverterSequenceTypeImportNote.INSTANCE.write(value.getAttention(), buf);
    FfiConverterSequenceTypeImportNote.INSTANCE.write(value.getDuplicates(), buf);
    FfiConverterSequenceTypeImportNote.INSTANCE.write(value.getSkipped(), buf);

  }
}
