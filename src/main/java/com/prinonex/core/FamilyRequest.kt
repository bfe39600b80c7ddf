package com.prinonex.core

/**
 * Fields are var, so changing one alters equals and hashCode.
 */
data class FamilyRequest (
    var `requestId`: kotlin.String, 
    var `email`: kotlin.String, 
    var `code`: kotlin.String, 
    @get:JvmName("getExpiresAt_s_VKNKU")
    var `expiresAt`: kotlin.ULong
) {
    /** The form the Java converter calls (Java cannot call the constructor that takes unsigned values). */
    constructor(requestId: String, email: String, code: String, expiresAt: Long, marker: Nothing?) :
        this(requestId, email, code, expiresAt.toULong())

    companion object
}
