package com.prinonex.core

/**
 * Counts are UInt, so none can go negative; each starts from zero per summary.
 */
data class DriveSummary(
    var sent: UInt,
    var taken: UInt,
    var merged: UInt,
    var copies: UInt,
    var devices: UInt,
    var unreadable: UInt
) {
    companion object
}
