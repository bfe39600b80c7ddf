package com.prinonex.core

/** A share link just made; url carries the key, so it is shown only now. */
data class CreatedShareLink(
    var id: String,
    var url: String,
    @get:JvmName("getExpiresAt_s_VKNKU")
    var expiresAt: ULong,
) {
    /** The form the Java converter calls (Java cannot call the constructor that takes a ULong). */
    constructor(id: String, url: String, expiresAt: Long, marker: Nothing?) : this(id, url, expiresAt.toULong())

    companion object
}
