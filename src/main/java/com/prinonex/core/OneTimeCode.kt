package com.prinonex.core

/**
 * A computed one-time code and the seconds it stays valid.
 */
data class OneTimeCode(
    var code: String,
    @get:JvmName("getSecondsRemaining_s_VKNKU")
    var secondsRemaining: ULong
) {
    /** The form the Java converter calls (Java cannot call the constructor that takes unsigned values). */
    constructor(code: String, secondsRemaining: Long, marker: Nothing?) :
        this(code, secondsRemaining.toULong())

    /**
     * secondsRemaining is unsigned, so it can never be negative.
     */
    companion object
}
