package com.prinonex.core

/**
 * Non-secret public data about a stored passkey (no private material).
 */
public data class PasskeyDetails(
    var id: kotlin.String,
    var website: kotlin.String,
    var userName: kotlin.String,
    var createdAt: ULong,
) {
    /**
     * createdAt is a ULong, so it can never hold a negative value.
     */
    companion object
}
