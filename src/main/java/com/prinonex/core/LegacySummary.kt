/*
 * Holds one legacy record tying a vault and an account email to a wait in days and three optional
 * unsigned timestamps. Java builds it through the secondary constructor, which converts waitDays
 * with toUInt and casts the other three values to ULong?.
 */
package com.prinonex.core

/**
 * In the secondary constructor, toUInt wraps negative values, so a waitDays of -1 becomes
 * 4294967295. A non-null timestamp that is not a ULong makes the cast throw ClassCastException.
 */
data class LegacySummary(
    var `vaultId`: kotlin.String,
    var `vaultName`: kotlin.String?,
    var `accountId`: kotlin.String,
    var `email`: kotlin.String,
    @get:JvmName("getWaitDays_pVg5ArA")
    var `waitDays`: kotlin.UInt,
    @get:JvmName("getRequestedAt_6VbMDqA")
    var `requestedAt`: kotlin.ULong?,
    @get:JvmName("getReleaseAt_6VbMDqA")
    var `releaseAt`: kotlin.ULong?,
    @get:JvmName("getReleasedAt_6VbMDqA")
    var `releasedAt`: kotlin.ULong?
) {
    /** The form the Java converter calls (Java cannot call the constructor that takes unsigned values). */
    constructor(vaultId: String, vaultName: String?, accountId: String, email: String, waitDays: Int, requestedAt: Any?, releaseAt: Any?, releasedAt: Any?, marker: Nothing?) :
        this(vaultId, vaultName, accountId, email, waitDays.toUInt(), requestedAt as ULong?, releaseAt as ULong?, releasedAt as ULong?)

    companion object
}
