package com.prinonex.core

/**
 * Every field is a var, so a shared instance can be changed in place. adminApproval is false when
 * omitted.
 */
data class OrgPolicies(
    var minPasswordScore: UByte?,
    var lockMinutes: UInt?,
    var noExport: kotlin.Boolean,
    var safeForTravel: kotlin.Boolean,
    var ssoIssuer: kotlin.String?,
    /** Privileged actions require admin approval. */
    var adminApproval: kotlin.Boolean = false,
) {
    companion object
}
