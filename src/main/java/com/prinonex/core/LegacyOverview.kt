package com.prinonex.core

/**
 * Only inactivityMonths may be null, which keeps it distinct from zero months.
 */
data class LegacyOverview(
    var `contacts`: kotlin.collections.List<LegacySummary>,
    var `vaults`: kotlin.collections.List<LegacySummary>,
    @get:JvmName("getInactivityMonths_0hXNFcg")
    var `inactivityMonths`: kotlin.UInt?
) {
    /** The form the Java converter calls (Java cannot call the constructor that takes unsigned values). */
    constructor(contacts: List<LegacySummary>, vaults: List<LegacySummary>, inactivityMonths: Any?, marker: Nothing?) :
        this(contacts, vaults, inactivityMonths as UInt?)

    companion object
}
