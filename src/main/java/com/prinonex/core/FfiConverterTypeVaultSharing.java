/*
 * Serializes VaultSharing as eight fields in a fixed order: access and role strings, a can-share
 * flag with an optional reason, a legacy flag, the member list, and two optional strings for your
 * fingerprint and a key-log problem. read, allocationSize and write must keep that order in step.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class FfiConverterTypeVaultSharing implements FfiConverterRustBuffer<VaultSharing> {
  public static final FfiConverterTypeVaultSharing INSTANCE = new FfiConverterTypeVaultSharing();

  private FfiConverterTypeVaultSharing() {
  }

  @Override
  public VaultSharing read(ByteBuffer buf) {
    // Arguments are consumed left to right, so each position here must match the write call at the
    // same step below, including where the booleans and the optional strings alternate.
    return new VaultSharing(
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterBoolean.INSTANCE.read(buf),
      FfiConverterOptionalString.INSTANCE.read(buf),
      FfiConverterBoolean.INSTANCE.read(buf),
      FfiConverterSequenceTypeVaultMember.INSTANCE.read(buf),
      FfiConverterOptionalString.INSTANCE.read(buf),
      FfiConverterOptionalString.INSTANCE.read(buf)
    );
  }

  @Override
  public long allocationSize(VaultSharing value) {
    Objects.requireNonNull(value, "this can't be null");
    return (
            FfiConverterString.INSTANCE.allocationSize(value.getAccess()) +
            FfiConverterString.INSTANCE.allocationSize(value.getRole()) +
            FfiConverterBoolean.INSTANCE.allocationSize(value.getCanShare()) +
            FfiConverterOptionalString.INSTANCE.allocationSize(value.getCantShareReason()) +
            FfiConverterBoolean.INSTANCE.allocationSize(value.getCanAddLegacy()) +
            FfiConverterSequenceTypeVaultMember.INSTANCE.allocationSize(value.getMembers()) +
            FfiConverterOptionalString.INSTANCE.allocationSize(value.getYourFingerprint()) +
            FfiConverterOptionalString.INSTANCE.allocationSize(value.getKeyLogProblem())
      );
  }

  @Override
  public void write(VaultSharing value, ByteBuffer buf) {
    Objects.requireNonNull(value, "this can't be null");
    Objects.requireNonNull(buf, "this can't be null");
    FfiConverterString.INSTANCE.write(value.getAccess(), buf);
    FfiConverterString.INSTANCE.write(value.getRole(), buf);
    FfiConverterBoolean.INSTANCE.write(value.getCanShare(), buf);
    FfiConverterOptionalString.INSTANCE.write(value.getCantShareReason(), buf);
    FfiConverterBoolean.INSTANCE.write(value.getCanAddLegacy(), buf);
    // The member list sits in the middle, so each later field can only be found after the whole
    // list has been read.
    FfiConverterSequenceTypeVaultMember.INSTANCE.write(value.getMembers(), buf);
    FfiConverterOptionalString.INSTANCE.write(value.getYourFingerprint(), buf);
    // The key-log problem is the last field, and any field added after it must be added to all
    // three methods.
    FfiConverterOptionalString.INSTANCE.write(value.getKeyLogProblem(), buf);
  }
}
