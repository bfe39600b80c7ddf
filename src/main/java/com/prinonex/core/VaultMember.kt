package com.prinonex.core

/** One member of a vault. */
data class VaultMember(
    var accountId: String,
    var email: String,
    var role: String,
    var fingerprint: String,
    var trust: String,
    var left: Boolean,
    /** This member is you. */
    var you: Boolean,
) {
    /**
     * Empty companion so extensions can hang off the type.
     */
    companion object
}
