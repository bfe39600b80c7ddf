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
    /**
     * Empty companion, a hook for extension functions such as converters.
     */
    companion object
}
