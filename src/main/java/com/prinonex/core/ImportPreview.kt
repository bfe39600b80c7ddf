package com.prinonex.core

/** What an import found, before anything is written. */
data class ImportPreview(
    var source: String,
    var counts: List<KindCount>,
    var total: UInt,
    var files: UInt,
    var attention: List<ImportNote>,
    var duplicates: List<ImportNote>,
    var skipped: List<ImportNote>,
) {
    /** The form the Java converter calls (Java cannot call the constructor that takes unsigned values). */
    constructor(source: String, counts: List<KindCount>, total: Any?, files: Any?, attention: List<ImportNote>, duplicates: List<ImportNote>, skipped: List<ImportNote>, marker: Nothing?) :
        this(source, counts, total as UInt, files as UInt, attention, duplicates, skipped)

    /** files, boxed, for the Java converter. */
    @JvmName("getFiles")
    fun filesBoxed(): UInt? = files

    /** total, boxed, for the Java converter. */
    @JvmName("getTotal")
    fun totalBoxed(): UInt? = total

    /**
     * Empty companion, a hook for extension functions such as converters.
     */
    companion object
}
