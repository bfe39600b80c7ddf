/*
 * Converts a FamilyView to and from a byte buffer as two consecutive parts: an optional
 * FamilySummary followed by a sequence of FamilyInvitation values, each handled by its own shared
 * converter.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFamilyView implements FfiConverterRustBuffer<FamilyView> {
  public static final FfiConverterTypeFamilyView INSTANCE = new FfiConverterTypeFamilyView();

  private FfiConverterTypeFamilyView() {}

  @Override
  public long allocationSize(FamilyView value) {
    long sum = 0;

    sum += FfiConverterOptionalTypeFamilySummary.INSTANCE.allocationSize(value.getFamily());
    sum += FfiConverterSequenceTypeFamilyInvitation.INSTANCE.allocationSize(value.getInvitations());
    return sum;
  }

  @Override
  public FamilyView read(ByteBuffer buf) {
    // Java evaluates constructor arguments left to right, so the family is read before the
    // invitations, matching the order write emits them.
    return new FamilyView(FfiConverterOptionalTypeFamilySummary.INSTANCE.read(buf), FfiConverterSequenceTypeFamilyInvitation.INSTANCE.read(buf));
  }

  @Override
  public void write(FamilyView value, ByteBuffer buf) {
    FfiConverterOptionalTypeFamilySummary.INSTANCE.write(value.getFamily(), buf);
    FfiConverterSequenceTypeFamilyInvitation.INSTANCE.write(value.getInvitations(), buf);

  }
}
