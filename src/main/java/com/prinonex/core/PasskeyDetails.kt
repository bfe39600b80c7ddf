package com.prinonex.core

/**
 * Non-secret public data about a stored passkey (no private material).
 */
public data class PasskeyDetails(
    var id: kotlin.String,
    var website: kotlin.String,
    var userName: kotlin.String,
    @get:JvmName("getCreatedAt_s_VKNKU")
    var createdAt: ULong,
) {
    /** The form the Java converter calls (Java cannot call the constructor that takes unsigned values). */
    constructor(id: String, website: String, userName: String, createdAt: Long, marker: Nothing?) :
        this(id, website, userName, createdAt.toULong())

    /**
     * createdAt is a ULong, so it can never hold a negative value.
     */
    companion object
}
