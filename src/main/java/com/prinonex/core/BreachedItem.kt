package com.prinonex.core

/** An item whose password turned up in a breach, and how often. */
data class BreachedItem(
    var item: ItemSummary,
    @get:JvmName("getCount_s_VKNKU")
    var count: ULong,
) {
    /** The form the Java converter calls (Java cannot call the constructor that takes a ULong). */
    constructor(item: ItemSummary, count: Long, marker: Nothing?) : this(item, count.toULong())

    companion object
}
