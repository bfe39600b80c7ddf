/*
 * Passes Vault objects as 64-bit handles. Lowering clones the object's handle, and lifting wraps a
 * received handle in a new Vault.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class FfiConverterTypeVault implements FfiConverter<Vault, Long> {
  public static final FfiConverterTypeVault INSTANCE = new FfiConverterTypeVault();

  private FfiConverterTypeVault() {
  }

  public Long lower(Vault value) {
    Objects.requireNonNull(value, "this can't be null");
    return value.uniffiCloneHandle();
  }

  public Vault lift(long handle) {
    // There is no handle map here, so every handle is treated as a native one whatever its low
    // bit, unlike the SyncFolder converter.
    return new Vault(UniffiWithHandle.INSTANCE, handle);
  }

  @Override
  public Vault lift(Long value) {
    return lift(value.longValue());
  }

  @Override
  public Vault read(ByteBuffer buf) {
    return lift(buf.getLong());
  }

  @Override
  public long allocationSize(Vault value) {
    Objects.requireNonNull(value, "this can't be null");
    // The size is 8 bytes, one long per handle.
    return 8L;
  }

  @Override
  public void write(Vault value, ByteBuffer buf) {
    Objects.requireNonNull(value, "this can't be null");
    Objects.requireNonNull(buf, "this can't be null");
    buf.putLong(lower(value));
  }
}
