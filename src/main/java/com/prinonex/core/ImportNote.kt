/*
 * A title and message pair that ImportPreview and ImportResult list to report import findings.
 */
package com.prinonex.core

data class ImportNote(
    var title: String,
    var message: String,
) {
    companion object
}
