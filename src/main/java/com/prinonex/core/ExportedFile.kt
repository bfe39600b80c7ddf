package com.prinonex.core

/**
 * A produced export: a file name and its contents, plus the items a format
 * cannot represent. `filesLeftOut` lists attachments that were not carried.
 */
data class ExportedFile(
    var fileName: String,
    var contents: ByteArray,
    @get:JvmName("getItems_pVg5ArA")
    var items: UInt,
    var leftOut: List<KindCount>,
    @get:JvmName("getFiles_pVg5ArA")
    var files: UInt,
    var filesLeftOut: List<ImportNote>,
) {
    /** The form the Java converter calls (Java cannot call the constructor that takes unsigned values). */
    constructor(fileName: String, contents: ByteArray, items: Int, leftOut: List<KindCount>, files: Int, filesLeftOut: List<ImportNote>, marker: Nothing?) :
        this(fileName, contents, items.toUInt(), leftOut, files.toUInt(), filesLeftOut)

    /**
     * leftOut and filesLeftOut stay empty when nothing was dropped; items counts exported entries.
     */
    companion object
}
