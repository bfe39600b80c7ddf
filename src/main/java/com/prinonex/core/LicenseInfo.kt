package com.prinonex.core

public data class LicenseInfo (
    /**
     * License id.
     */
    var `id`: kotlin.String,
    /**
     * Holder name.
     */
    var `holder`: kotlin.String,
    /**
     * Number of seats.
     */
    @get:JvmName("getSeats_pVg5ArA")
    var `seats`: kotlin.UInt
) {
    /** The form the Java converter calls (Java cannot call the constructor that takes unsigned values). */
    constructor(id: String, holder: String, seats: Int, marker: Nothing?) :
        this(id, holder, seats.toUInt())

    /**
     * This empty companion lets extension functions add members callable on LicenseInfo.
     */
    companion object
}
