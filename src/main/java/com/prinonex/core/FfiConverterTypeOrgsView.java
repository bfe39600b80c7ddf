/*
 * Converts OrgsView to and from a byte buffer as two back-to-back sequences, organisation
 * summaries first and invitations second.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeOrgsView implements FfiConverterRustBuffer<OrgsView> {
    public static final FfiConverterTypeOrgsView INSTANCE = new FfiConverterTypeOrgsView();

    private FfiConverterTypeOrgsView() {
    }

    @Override
    public OrgsView read(ByteBuffer buf) {
        // Orgs must be read before invitations because write puts them in that order; swapping the
        // two reads would try to decode invitation bytes as summaries.
        return new OrgsView(
            FfiConverterSequenceTypeOrgSummary.INSTANCE.read(buf),
            FfiConverterSequenceTypeOrgInvitation.INSTANCE.read(buf)
        );
    }

    @Override
    public long allocationSize_I7RO_PI(OrgsView value) {
        return (
            FfiConverterSequenceTypeOrgSummary.INSTANCE.allocationSize_I7RO_PI(value.getOrgs()) +
            FfiConverterSequenceTypeOrgInvitation.INSTANCE.allocationSize_I7RO_PI(value.getInvitations())
        );
    }


    @Override
    public void write(OrgsView value, ByteBuffer buf) {
        FfiConverterSequenceTypeOrgSummary.INSTANCE.write(value.getOrgs(), buf);
        FfiConverterSequenceTypeOrgInvitation.INSTANCE.write(value.getInvitations(), buf);
    }

}
