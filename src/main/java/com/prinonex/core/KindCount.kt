package com.prinonex.core

/**
 * count is a UInt, so it can never hold a negative value.
 */
data class KindCount(
    var `label`: kotlin.String,
    var `count`: kotlin.UInt
) {
    companion object
}
