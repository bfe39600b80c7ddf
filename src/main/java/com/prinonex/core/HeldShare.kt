package com.prinonex.core

/** One held share and the email it belongs to */
data class HeldShare(
    var email: String,
    var share: String,
) {
    /**
     * Empty companion, a hook for extension functions such as converters.
     */
    companion object
}
