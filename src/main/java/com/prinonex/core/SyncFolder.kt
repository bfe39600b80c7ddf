package com.prinonex.core

/** A folder the app reaches (a picked document tree) that the core syncs a vault through. */
interface SyncFolder {
    /** The file names in the folder, or null when it cannot be listed. */
    fun list(): List<String>?

    fun read(path: String): FolderFile?

    fun write(path: String, content: ByteArray): Boolean

    companion object
}
