package com.prinonex.core

/** The who-has-access picture for one vault. */
data class VaultSharing(
    var access: String,
    var role: String,
    /** Whether you can share this vault. */
    var canShare: Boolean,
    /** Why you can't share this vault. */
    var cantShareReason: String?,
    var canAddLegacy: Boolean,
    var members: List<VaultMember>,
    /** This account's own fingerprint. */
    var yourFingerprint: String?,
    var keyLogProblem: String?,
) {
    /**
     * Empty companion so extensions can hang off the type.
     */
    companion object
}
