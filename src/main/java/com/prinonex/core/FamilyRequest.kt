package com.prinonex.core

/**
 * Fields are var, so changing one alters equals and hashCode.
 */
data class FamilyRequest (
    var `requestId`: kotlin.String, 
    var `email`: kotlin.String, 
    var `code`: kotlin.String, 
    var `expiresAt`: kotlin.ULong
) {
    companion object
}
