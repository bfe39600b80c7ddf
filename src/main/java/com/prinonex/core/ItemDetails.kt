/*
 * Carries the complete data for one item: its ItemSummary together with fields, websites, notes,
 * tags, passkeys, files, two ULong timestamps and a UInt password-change count, while the
 * secondary constructor lets Java pass these as signed Long and Int.
 */
package com.prinonex.core

/**
 * toULong keeps the bits unchanged, so a Java value of -1L arrives here as 18446744073709551615.
 */
data class ItemDetails(
    var summary: ItemSummary,
    var fields: List<FieldDetails>,
    var websites: List<String>,
    var notes: String,
    var tags: List<String>,
    @get:JvmName("getCreatedAt_s_VKNKU")
    var createdAt: ULong,
    @get:JvmName("getUpdatedAt_s_VKNKU")
    var updatedAt: ULong,
    @get:JvmName("getPasswordChanges_pVg5ArA")
    var passwordChanges: UInt,
    var passkeys: List<PasskeyDetails>,
    var files: List<FileDetails>,
) {
    /** The form the Java converter calls (Java cannot call the constructor that takes unsigned values). */
    constructor(summary: ItemSummary, fields: List<FieldDetails>, websites: List<String>, notes: String, tags: List<String>, createdAt: Long, updatedAt: Long, passwordChanges: Int, passkeys: List<PasskeyDetails>, files: List<FileDetails>, marker: Nothing?) :
        this(summary, fields, websites, notes, tags, createdAt.toULong(), updatedAt.toULong(), passwordChanges.toUInt(), passkeys, files)

    companion object
}
