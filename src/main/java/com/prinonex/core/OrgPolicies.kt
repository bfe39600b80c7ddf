package com.prinonex.core

/**
 * Every field is a var, so a shared instance can be changed in place. adminApproval is false when
 * omitted.
 */
data class OrgPolicies(
    @get:JvmName("getMinPasswordScore_7PGSa80")
    var minPasswordScore: UByte?,
    @get:JvmName("getLockMinutes_0hXNFcg")
    var lockMinutes: UInt?,
    var noExport: kotlin.Boolean,
    var safeForTravel: kotlin.Boolean,
    var ssoIssuer: kotlin.String?,
    /** Privileged actions require admin approval. */
    var adminApproval: kotlin.Boolean = false,
) {
    /** The form the Java converter calls (Java cannot call the constructor that takes unsigned values). */
    constructor(minPasswordScore: Any?, lockMinutes: Any?, noExport: Boolean, safeForTravel: Boolean, ssoIssuer: String?, adminApproval: Boolean = false, marker: Nothing?) :
        this(minPasswordScore as UByte?, lockMinutes as UInt?, noExport, safeForTravel, ssoIssuer, adminApproval)

    companion object
}
