package com.prinonex.core

/** A generated password and its measured strength */
data class Generated(
    var password: String,
    var bits: Double,
) {
    /**
     * Empty companion, a hook for extension functions such as converters.
     */
    companion object
}
