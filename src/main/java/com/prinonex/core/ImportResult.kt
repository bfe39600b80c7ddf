package com.prinonex.core

/** What an import added to the vault. filesNotAdded say why and carry
 * no bytes. */
data class ImportResult(
    var saved: UInt,
    var filesAdded: UInt,
    var filesNotAdded: List<ImportNote>,
) {
    /** The form the Java converter calls (Java cannot call the constructor that takes unsigned values). */
    constructor(saved: Any?, filesAdded: Any?, filesNotAdded: List<ImportNote>, marker: Nothing?) :
        this(saved as UInt, filesAdded as UInt, filesNotAdded)

    /** filesAdded, boxed, for the Java converter. */
    @JvmName("getFilesAdded")
    fun filesAddedBoxed(): UInt? = filesAdded

    /** saved, boxed, for the Java converter. */
    @JvmName("getSaved")
    fun savedBoxed(): UInt? = saved

    /**
     * Empty companion, a hook for extension functions such as converters.
     */
    companion object
}
