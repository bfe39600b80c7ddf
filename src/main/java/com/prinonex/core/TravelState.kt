package com.prinonex.core

/**
 * Travel-mode state for the vault list.
 */
data class TravelState(
    /** Travel-mode toggle. */
    var on: Boolean,
    /** Vault ids safe to show in travel mode. */
    var safeVaults: List<String>,
) {
    /**
     * Empty companion object, so extension functions can be attached to the type from other files.
     */
    companion object
}
