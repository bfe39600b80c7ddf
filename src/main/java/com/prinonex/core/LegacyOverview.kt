package com.prinonex.core

/**
 * Only inactivityMonths may be null, which keeps it distinct from zero months.
 */
data class LegacyOverview(
    var `contacts`: kotlin.collections.List<LegacySummary>,
    var `vaults`: kotlin.collections.List<LegacySummary>,
    var `inactivityMonths`: kotlin.UInt?
) {
    companion object
}
