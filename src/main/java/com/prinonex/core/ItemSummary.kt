/*
 * Holds the short listing data for one item, including its vault, favorite, archived, read-only
 * and fill-only flags and a ULong trashedAt value, and ItemDetails embeds it as its summary.
 */
package com.prinonex.core

/**
 * The Long constructor converts trashedAt with toULong, so negative input wraps to a very large
 * value.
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
    @get:JvmName("getTrashedAt_s_VKNKU")
    var trashedAt: ULong,
    var vaultId: String,
    var vault: String,
    var readOnly: Boolean,
    var fillOnly: Boolean,
) {
    /** The form the Java converter calls (Java cannot call the constructor that takes unsigned values). */
    constructor(id: String, kind: String, kindLabel: String, title: String, subtitle: String, site: String, favorite: Boolean, archived: Boolean, trashedAt: Long, vaultId: String, vault: String, readOnly: Boolean, fillOnly: Boolean, marker: Nothing?) :
        this(id, kind, kindLabel, title, subtitle, site, favorite, archived, trashedAt.toULong(), vaultId, vault, readOnly, fillOnly)

    companion object
}
