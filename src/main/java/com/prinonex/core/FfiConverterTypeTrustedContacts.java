/*
 * Serializes TrustedContacts as an allowed flag followed by a sequence of contact strings, and
 * read, allocationSize and write all walk the fields in that order.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class FfiConverterTypeTrustedContacts implements FfiConverterRustBuffer<TrustedContacts> {
  public static final FfiConverterTypeTrustedContacts INSTANCE = new FfiConverterTypeTrustedContacts();

  private FfiConverterTypeTrustedContacts() {
  }

  @Override
  public TrustedContacts read(ByteBuffer buf) {
    // The byte layout matches FfiConverterTypeTravelState's, so nothing in the bytes tells the two
    // types apart. The caller's choice of converter decides which type is built.
    return new TrustedContacts(
      FfiConverterBoolean.INSTANCE.read(buf),
      FfiConverterSequenceString.INSTANCE.read(buf)
    );
  }

  @Override
  public long allocationSize(TrustedContacts value) {
    Objects.requireNonNull(value, "this can't be null");
    return (
            FfiConverterBoolean.INSTANCE.allocationSize(value.getAllowed()) +
            FfiConverterSequenceString.INSTANCE.allocationSize(value.getContacts())
      );
  }

  @Override
  public void write(TrustedContacts value, ByteBuffer buf) {
    Objects.requireNonNull(value, "this can't be null");
    Objects.requireNonNull(buf, "this can't be null");
    FfiConverterBoolean.INSTANCE.write(value.getAllowed(), buf);
    FfiConverterSequenceString.INSTANCE.write(value.getContacts(), buf);
  }
}
