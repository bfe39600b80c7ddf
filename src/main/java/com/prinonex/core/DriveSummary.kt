package com.prinonex.core

/**
 * Counts are UInt, so none can go negative; each starts from zero per summary.
 */
data class DriveSummary(
    @get:JvmName("getSent_pVg5ArA")
    var sent: UInt,
    @get:JvmName("getTaken_pVg5ArA")
    var taken: UInt,
    @get:JvmName("getMerged_pVg5ArA")
    var merged: UInt,
    @get:JvmName("getCopies_pVg5ArA")
    var copies: UInt,
    @get:JvmName("getDevices_pVg5ArA")
    var devices: UInt,
    @get:JvmName("getUnreadable_pVg5ArA")
    var unreadable: UInt
) {
    /** The form the Java converter calls (Java cannot call the constructor that takes unsigned values). */
    constructor(sent: Int, taken: Int, merged: Int, copies: Int, devices: Int, unreadable: Int, marker: Nothing?) :
        this(sent.toUInt(), taken.toUInt(), merged.toUInt(), copies.toUInt(), devices.toUInt(), unreadable.toUInt())

    companion object
}
