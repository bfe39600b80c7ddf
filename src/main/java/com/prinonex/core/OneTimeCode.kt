package com.prinonex.core

/**
 * A computed one-time code and the seconds it stays valid.
 */
data class OneTimeCode(
    var code: String,
    var secondsRemaining: ULong
) {
    /**
     * secondsRemaining is unsigned, so it can never be negative.
     */
    companion object
}
