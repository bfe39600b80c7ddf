package com.prinonex.core

/**
 * One new device waiting for you here.
 *
 * @property askedAt When the device made its request.
 */
public data class WaitingDevice(
    var id: String,
    var askedAt: ULong,
) {
    /**
     * Empty so extension functions can be attached. askedAt is unsigned, so it is never negative.
     */
    public companion object
}
