/*
 * Holds one field's id, label, kind, value and a secret flag, all mutable.
 */
package com.prinonex.core

data class FieldDetails(
    var id: String,
    var label: String,
    var kind: String,
    var value: String,
    var secret: Boolean,
) {
    companion object
}
