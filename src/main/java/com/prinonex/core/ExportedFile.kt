package com.prinonex.core

/**
 * A produced export: a file name and its contents, plus the items a format
 * cannot represent. `filesLeftOut` lists attachments that were not carried.
 */
data class ExportedFile(
    var fileName: String,
    var contents: ByteArray,
    var items: UInt,
    var leftOut: List<KindCount>,
    var files: UInt,
    var filesLeftOut: List<ImportNote>,
) {
    /**
     * leftOut and filesLeftOut stay empty when nothing was dropped; items counts exported entries.
     */
    companion object
}
