package com.prinonex.core

/**
 * The formats a vault can be exported in.
 */
enum class ExportFormat {
    /**
     * Exports the vault alone; attached files are only carried by JSON_WITH_FILES.
     */
    JSON,
    CSV,
    CREDENTIAL_EXCHANGE,

    /** The vault as JSON together with its attached files. */
    JSON_WITH_FILES;

    companion object
}
