/*
 * Encodes the three FolderFile variants as a tagged union: a four-byte int tag (1 Missing, 2
 * Contents, 3 Unreadable) and, for Contents only, the byte array that follows. read dispatches on
 * the tag, while allocationSize and write test the variant with instanceof.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

import unnamed.ErrorReporter;
import unnamed.InternalErrors;

public final class FfiConverterTypeFolderFile implements FfiConverterRustBuffer<FolderFile> {
  public static final FfiConverterTypeFolderFile INSTANCE = new FfiConverterTypeFolderFile();

  private FfiConverterTypeFolderFile() {}

  @Override
  public long allocationSize(FolderFile value) {
    // Missing and Unreadable carry no data, so only the 4-byte tag counts; Contents adds the byte
    // array's own encoded size.
    if (value instanceof FolderFile.Missing) {
      return 4L;
    }
    if (value instanceof FolderFile.Contents) {
      var bytes = ((FolderFile.Contents) value).getBytes();
      return (4L + FfiConverterByteArray.INSTANCE.allocationSize(bytes));
    }
    if (value instanceof FolderFile.Unreadable) {
      return 4L;
    }
    // Reached when value matches no variant, including null, since instanceof is false for null.
    ErrorReporter.noWhenBranchMatched();
    return 0L;
  }

  @Override
  public FolderFile read(ByteBuffer buf) {
    // The tag read here must match the numbers write uses; any other value goes to the default
    // branch.
    switch (buf.getInt()) {
      case 1: {
        return FolderFile.Missing.INSTANCE;
      }
      case 2: {
        return new FolderFile.Contents(FfiConverterByteArray.INSTANCE.read(buf));
      }
      case 3: {
        return FolderFile.Unreadable.INSTANCE;
      }
      default: {
        InternalErrors.raise("invalid enum value, something is very wrong!!");
        return null;
      }
    }
  }

  @Override
  public void write(FolderFile value, ByteBuffer buf) {
    if (value instanceof FolderFile.Missing) {
     buf.putInt(1);
     return;
    }
    if (value instanceof FolderFile.Contents) {
      buf.putInt(2);
      var bytes = ((FolderFile.Contents) value).getBytes();
      FfiConverterByteArray.INSTANCE.write(bytes, buf);
      return;
    }
    if (value instanceof FolderFile.Unreadable) {
      buf.putInt(3);
      return;
    }
    ErrorReporter.noWhenBranchMatched();
  }
}
