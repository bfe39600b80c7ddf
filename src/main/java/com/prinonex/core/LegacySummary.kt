package com.prinonex.core

/**
 * waitDays is never null, while the three timestamps are nullable ULongs.
 */
data class LegacySummary(
    var `vaultId`: kotlin.String,
    var `vaultName`: kotlin.String?,
    var `accountId`: kotlin.String,
    var `email`: kotlin.String,
    var `waitDays`: kotlin.UInt,
    var `requestedAt`: kotlin.ULong?,
    var `releaseAt`: kotlin.ULong?,
    var `releasedAt`: kotlin.ULong?
) {
    companion object
}
