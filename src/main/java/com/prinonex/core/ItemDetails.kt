package com.prinonex.core

/**
 * Full view of one item; summary repeats list-level fields, and files and passkeys are listed
 * separately.
 */
data class ItemDetails(
    var summary: ItemSummary,
    var fields: List<FieldDetails>,
    var websites: List<String>,
    var notes: String,
    var tags: List<String>,
    var createdAt: ULong,
    var updatedAt: ULong,
    var passwordChanges: UInt,
    var passkeys: List<PasskeyDetails>,
    var files: List<FileDetails>,
) {
    companion object
}
