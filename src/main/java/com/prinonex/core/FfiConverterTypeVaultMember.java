/*
 * Serializes a VaultMember as five strings (account id, email, role, fingerprint, trust) followed
 * by two booleans (left, you). read, allocationSize and write all use this field order.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class FfiConverterTypeVaultMember implements FfiConverterRustBuffer<VaultMember> {
  public static final FfiConverterTypeVaultMember INSTANCE = new FfiConverterTypeVaultMember();

  private FfiConverterTypeVaultMember() {
  }

  @Override
  public VaultMember read(ByteBuffer buf) {
    // The five strings share one type and so do the two booleans, so the compiler cannot catch a
    // swap within either group. Because arguments are evaluated left to right, the constructor's
    // parameter order must match the write order below.
    return new VaultMember(
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterBoolean.INSTANCE.read(buf),
      FfiConverterBoolean.INSTANCE.read(buf)
    );
  }

  @Override
  public long allocationSize(VaultMember value) {
    Objects.requireNonNull(value, "this can't be null");
    // The result is the sum of the seven field sizes, one term for each write call below.
    return (
            FfiConverterString.INSTANCE.allocationSize(value.getAccountId()) +
            FfiConverterString.INSTANCE.allocationSize(value.getEmail()) +
            FfiConverterString.INSTANCE.allocationSize(value.getRole()) +
            FfiConverterString.INSTANCE.allocationSize(value.getFingerprint()) +
            FfiConverterString.INSTANCE.allocationSize(value.getTrust()) +
            FfiConverterBoolean.INSTANCE.allocationSize(value.getLeft()) +
            FfiConverterBoolean.INSTANCE.allocationSize(value.getYou())
      );
  }

  @Override
  public void write(VaultMember value, ByteBuffer buf) {
    Objects.requireNonNull(value, "this can't be null");
    Objects.requireNonNull(buf, "this can't be null");
    FfiConverterString.INSTANCE.write(value.getAccountId(), buf);
    FfiConverterString.INSTANCE.write(value.getEmail(), buf);
    FfiConverterString.INSTANCE.write(value.getRole(), buf);
    FfiConverterString.INSTANCE.write(value.getFingerprint(), buf);
    FfiConverterString.INSTANCE.write(value.getTrust(), buf);
    // The two booleans come last, left before you, and reordering them here needs the same change
    // in read and allocationSize.
    FfiConverterBoolean.INSTANCE.write(value.getLeft(), buf);
    FfiConverterBoolean.INSTANCE.write(value.getYou(), buf);
  }
}
