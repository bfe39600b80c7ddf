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
    var `seats`: kotlin.UInt
) {
    /**
     * This empty companion lets extension functions add members callable on LicenseInfo.
     */
    companion object
}
