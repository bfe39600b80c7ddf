/*
 * Models each stage of a file import as a sealed step, so a when over ImportStep must cover every
 * case.
 */
package com.prinonex.ui.screens

import com.prinonex.core.ImportPreview
import com.prinonex.core.ImportResult

sealed interface ImportStep {
    data object Choose : ImportStep
    /** Reading the named file. */
    data class Reading(val name: String) : ImportStep
    /** Waiting to be unlocked; the file's bytes are already read. */
    class Unlock(val name: String, val file: ByteArray) : ImportStep
    /** Parsed and ready to be written. */
    data class Preview(
        val name: String,
        val preview: ImportPreview,
        val busy: Boolean = false,
    ) : ImportStep
    /**
     * A finished import holds its result and the source it came from.
     */
    data class Done(val result: ImportResult, val source: String) : ImportStep
    data class Opening(val name: String) : ImportStep
}
