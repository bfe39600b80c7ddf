package com.prinonex.core

/**
 * One new device waiting for you here.
 *
 * @property askedAt When the device made its request.
 */
public data class WaitingDevice(
    var id: String,
    @get:JvmName("getAskedAt_s_VKNKU")
    var askedAt: ULong,
) {
    /** The form the Java converter calls (Java cannot call the constructor that takes unsigned values). */
    constructor(id: String, askedAt: Long, marker: Nothing?) :
        this(id, askedAt.toULong())

    /**
     * Empty so extension functions can be attached. askedAt is unsigned, so it is never negative.
     */
    public companion object
}
