package com.prinonex.core

/**
 * count is a UInt, so it can never hold a negative value.
 */
data class KindCount(
    var `label`: kotlin.String,
    @get:JvmName("getCount_pVg5ArA")
    var `count`: kotlin.UInt
) {
    /** The form the Java converter calls (Java cannot call the constructor that takes unsigned values). */
    constructor(label: String, count: Int, marker: Nothing?) :
        this(label, count.toUInt())

    companion object
}
