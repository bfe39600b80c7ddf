/*
 * Passes SyncFolder objects across the boundary as 64-bit handles. Objects backed by native code
 * carry their own handle, while any other implementation is stored in handleMap and is represented
 * by the handle that map returns. The low bit of a handle decides which path lift takes.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class FfiConverterTypeSyncFolder implements FfiConverter<SyncFolder, Long> {
  public static final FfiConverterTypeSyncFolder INSTANCE = new FfiConverterTypeSyncFolder();

  /**
   * The map is static, so every caller of the converter shares it.
   */
  private static final UniffiHandleMap<SyncFolder> handleMap = new UniffiHandleMap<>();

  private FfiConverterTypeSyncFolder() {
  }

  public UniffiHandleMap<SyncFolder> getHandleMap$core() {
    return handleMap;
  }

  public Long lower(SyncFolder value) {
    Objects.requireNonNull(value, "this can't be null");
    // A SyncFolderImpl already wraps a native handle, so a clone of that handle is sent instead of
    // inserting the object into the map.
    if (value instanceof SyncFolderImpl) {
      return ((SyncFolderImpl) value).uniffiCloneHandle();
    }
    return handleMap.insert(value);
  }

  // Handles with the low bit clear belong to native objects; the others were issued by handleMap.
  public SyncFolder lift(long handle) {
    // For a map handle, remove takes the object out of handleMap as it is lifted.
    return (handle & 1L) == 0L
      ? new SyncFolderImpl(UniffiWithHandle.INSTANCE, handle)
      : handleMap.remove(handle);
  }

  @Override
  public SyncFolder lift(Long value) {
    return lift(value.longValue());
  }

  @Override
  public SyncFolder read(ByteBuffer buf) {
    return lift(buf.getLong());
  }

  @Override
  public long allocationSize(SyncFolder value) {
    Objects.requireNonNull(value, "this can't be null");
    // The size is always 8 bytes, the width of the long that write puts with putLong.
    return 8;
  }

  @Override
  public void write(SyncFolder value, ByteBuffer buf) {
    Objects.requireNonNull(value, "this can't be null");
    Objects.requireNonNull(buf, "this can't be null");
    buf.putLong(lower(value));
  }
}
