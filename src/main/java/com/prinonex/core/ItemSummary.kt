package com.prinonex.core

/**
 * List-row view of an item; trashedAt, readOnly and fillOnly are kept alongside vaultId and vault
 * name.
 */
data class ItemSummary(
    var id: String,
    var kind: String,
    var kindLabel: String,
    var title: String,
    var subtitle: String,
    var site: String,
    var favorite: Boolean,
    var archived: Boolean,
    var trashedAt: ULong,
    var vaultId: String,
    var vault: String,
    var readOnly: Boolean,
    var fillOnly: Boolean,
) {
    companion object
}
