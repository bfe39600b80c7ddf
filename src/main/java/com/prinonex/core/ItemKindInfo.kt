/*
 * Pairs an item kind identifier with its label as two mutable strings.
 */
package com.prinonex.core

data class ItemKindInfo(
    var kind: String,
    var label: String,
) {
    companion object
}
