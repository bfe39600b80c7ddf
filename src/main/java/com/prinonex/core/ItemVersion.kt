package com.prinonex.core

/**
 * Every field is a var, so a shared instance can be changed in place.
 */
data class ItemVersion(
    @get:JvmName("getRevision_s_VKNKU")
    var `revision`: ULong,
    @get:JvmName("getReplacedAt_s_VKNKU")
    var `replacedAt`: ULong,
    var `changed`: kotlin.collections.List<kotlin.String>,
    var `item`: ItemDetails
) {
    /** The form the Java converter calls (Java cannot call the constructor that takes unsigned values). */
    constructor(revision: Long, replacedAt: Long, changed: List<String>, item: ItemDetails, marker: Nothing?) :
        this(revision.toULong(), replacedAt.toULong(), changed, item)

    companion object
}
