/*
 * Holds one edited field as four mutable strings: id, label, kind and value.
 */
package com.prinonex.core

data class EditedField(var id: String, var label: String, var kind: String, var value: String) {
    companion object
}
