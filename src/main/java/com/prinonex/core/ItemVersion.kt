package com.prinonex.core

/**
 * Every field is a var, so a shared instance can be changed in place.
 */
data class ItemVersion(
    var `revision`: ULong,
    var `replacedAt`: ULong,
    var `changed`: kotlin.collections.List<kotlin.String>,
    var `item`: ItemDetails
) {
    companion object
}
