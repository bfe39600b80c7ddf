package com.prinonex.core

/** What reading a folder's file yielded. */
sealed class FolderFile {
    /** The file was read into memory */
    data class Contents(val bytes: ByteArray) : FolderFile() {
        /**
         * ByteArray equality here compares references, not contents, as data classes do.
         */
        companion object
    }

    /** There is no such file */
    object Missing : FolderFile()

    /** The file exists but could not be read */
    object Unreadable : FolderFile()

    /**
     * Empty companion, a hook for extension functions on FolderFile.
     */
    companion object
}
