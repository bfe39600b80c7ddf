/*
 * Serializes a SyncSummary as four unsigned-int counters (uploaded, downloaded, merged, conflicts)
 * followed by an optional key-log problem string. read, allocationSize and write all walk the
 * fields in that one fixed order.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class FfiConverterTypeSyncSummary implements FfiConverterRustBuffer<SyncSummary> {
  public static final FfiConverterTypeSyncSummary INSTANCE = new FfiConverterTypeSyncSummary();

  private FfiConverterTypeSyncSummary() {
  }

  @Override
  public SyncSummary read(ByteBuffer buf) {
    // The four counters share one type and are read by position, so the constructor's parameter
    // order must match write's order exactly. Swapping two of them would still compile but would
    // mix up the counts.
    return new SyncSummary(
      FfiConverterUInt.INSTANCE.read(buf),
      FfiConverterUInt.INSTANCE.read(buf),
      FfiConverterUInt.INSTANCE.read(buf),
      FfiConverterUInt.INSTANCE.read(buf),
      FfiConverterOptionalString.INSTANCE.read(buf)
    );
  }

  @Override
  public long allocationSize(SyncSummary value) {
    Objects.requireNonNull(value, "this can't be null");
    return (
            FfiConverterUInt.INSTANCE.allocationSize(value.getUploaded()) +
            FfiConverterUInt.INSTANCE.allocationSize(value.getDownloaded()) +
            FfiConverterUInt.INSTANCE.allocationSize(value.getMerged()) +
            FfiConverterUInt.INSTANCE.allocationSize(value.getConflicts()) +
            FfiConverterOptionalString.INSTANCE.allocationSize(value.getKeyLogProblem())
      );
  }

  @Override
  public void write(SyncSummary value, ByteBuffer buf) {
    Objects.requireNonNull(value, "this can't be null");
    Objects.requireNonNull(buf, "this can't be null");
    FfiConverterUInt.INSTANCE.write(value.getUploaded(), buf);
    FfiConverterUInt.INSTANCE.write(value.getDownloaded(), buf);
    FfiConverterUInt.INSTANCE.write(value.getMerged(), buf);
    FfiConverterUInt.INSTANCE.write(value.getConflicts(), buf);
    // The optional string comes last, and how an absent problem is encoded is left to
    // FfiConverterOptionalString.
    FfiConverterOptionalString.INSTANCE.write(value.getKeyLogProblem(), buf);
  }
}
