package com.prinonex.core

/** One attached file's details */
data class FileDetails(
    var id: String,
    var name: String,
    var mediaType: String,
    var size: ULong,
    var addedAt: ULong,
) {
    /**
     * Empty companion, a hook for extension functions such as converters.
     */
    companion object
}
