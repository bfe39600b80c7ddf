/*
 * Converts OrgSummary to and from a byte buffer: four strings (id, name, role, fingerprint), then
 * a sequence of OrgMember, a sequence of strings for vaults, and a nested OrgPolicies record. Each
 * step hands the same buffer on to a smaller converter, so a summary's bytes hold every member's
 * encoding and the policies' encoding inline, and read, size and write must follow one order.
 */
package com.prinonex.core;

import java.nio.ByteBuffer;

public final class FfiConverterTypeOrgSummary implements FfiConverterRustBuffer<OrgSummary> {
    public static final FfiConverterTypeOrgSummary INSTANCE = new FfiConverterTypeOrgSummary();

    private FfiConverterTypeOrgSummary() {
    }

    @Override
    public OrgSummary read(ByteBuffer buf) {
        // The policies are read last, after both sequences have been consumed, matching write,
        // where getPolicies goes out last.
        return new OrgSummary(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterSequenceTypeOrgMember.INSTANCE.read(buf),
            FfiConverterSequenceString.INSTANCE.read(buf),
            FfiConverterTypeOrgPolicies.INSTANCE.read(buf)
        );
    }

    @Override
    public long allocationSize_I7RO_PI(OrgSummary value) {
        // The size nests: the member-sequence and policies terms each total their own parts, so
        // this sum already covers the nested records.
        return (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getRole()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getFingerprint()) +
            FfiConverterSequenceTypeOrgMember.INSTANCE.allocationSize_I7RO_PI(value.getMembers()) +
            FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getVaults()) +
            FfiConverterTypeOrgPolicies.INSTANCE.allocationSize_I7RO_PI(value.getPolicies())
        );
    }


    @Override
    public void write(OrgSummary value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        FfiConverterString.INSTANCE.write(value.getRole(), buf);
        FfiConverterString.INSTANCE.write(value.getFingerprint(), buf);
        FfiConverterSequenceTypeOrgMember.INSTANCE.write(value.getMembers(), buf);
        FfiConverterSequenceString.INSTANCE.write(value.getVaults(), buf);
        FfiConverterTypeOrgPolicies.INSTANCE.write(value.getPolicies(), buf);
    }

}
