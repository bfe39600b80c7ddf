package com.prinonex.core

/** What an import added to the vault. filesNotAdded say why and carry
 * no bytes. */
data class ImportResult(
    var saved: UInt,
    var filesAdded: UInt,
    var filesNotAdded: List<ImportNote>,
) {
    /**
     * Empty companion, a hook for extension functions such as converters.
     */
    companion object
}
