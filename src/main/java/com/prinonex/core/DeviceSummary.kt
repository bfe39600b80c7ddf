package com.prinonex.core

/** A device the account is logged in on; times are Unix seconds. */
data class DeviceSummary(
    var id: String,
    var name: String?,
    @get:JvmName("getCreatedAt_s_VKNKU")
    var createdAt: ULong,
    @get:JvmName("getLastSeenAt_s_VKNKU")
    var lastSeenAt: ULong,
    var current: Boolean,
) {
    /** The form the Java converter calls (Java cannot call the constructor that takes a ULong). */
    constructor(id: String, name: String?, createdAt: Long, lastSeenAt: Long, current: Boolean, marker: Nothing?) :
        this(id, name, createdAt.toULong(), lastSeenAt.toULong(), current)

    companion object
}
