package com.prinonex.core

/** One attached file's details */
data class FileDetails(
    var id: String,
    var name: String,
    var mediaType: String,
    var size: ULong,
    var addedAt: ULong,
) {
    /** The form the Java converter calls (Java cannot call the constructor that takes unsigned values). */
    constructor(id: String, name: String, mediaType: String, size: Any?, addedAt: Any?, marker: Nothing?) :
        this(id, name, mediaType, size as ULong, addedAt as ULong)

    /** addedAt, boxed, for the Java converter. */
    @JvmName("getAddedAt")
    fun addedAtBoxed(): ULong? = addedAt

    /** size, boxed, for the Java converter. */
    @JvmName("getSize")
    fun sizeBoxed(): ULong? = size

    /**
     * Empty companion, a hook for extension functions such as converters.
     */
    companion object
}
