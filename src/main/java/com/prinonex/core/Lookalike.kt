/*
 * Pairs a page string with the string it imitates; data class equality compares both fields.
 */
package com.prinonex.core

data class Lookalike(
    var page: String,
    var imitates: String
) {
    companion object
}
