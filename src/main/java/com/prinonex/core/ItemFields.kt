/*
 * Groups an item's title, edited fields, websites, notes, tags and favorite flag.
 */
package com.prinonex.core

data class ItemFields(
    var title: String,
    var fields: List<EditedField>,
    var websites: List<String>,
    var notes: String,
    var tags: List<String>,
    var favorite: Boolean,
) {
    companion object
}
