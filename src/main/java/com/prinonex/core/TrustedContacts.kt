package com.prinonex.core

/**
 * Recovery trustees: whether trusted contacts are allowed, and who they are.
 */
data class TrustedContacts(
    /** Whether trusted contacts are allowed. */
    var allowed: Boolean,
    /** The trusted contacts' labels. */
    var contacts: List<String>,
) {
    /**
     * Empty companion object, so extension functions can be attached to the type from other files.
     */
    companion object
}
