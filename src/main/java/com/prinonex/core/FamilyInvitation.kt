package com.prinonex.core

/** An invitation: who is inviting you, and the fingerprint to compare. */
data class FamilyInvitation(
    var familyId: String,
    var organizerEmail: String,
    var organizerFingerprint: String?,
) {
    /**
     * A null organizerFingerprint leaves nothing to compare against before accepting.
     */
    companion object
}
