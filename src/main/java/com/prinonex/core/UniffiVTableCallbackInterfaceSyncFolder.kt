/*
 * Lays out a native table of five callbacks: free, clone, list, read and write. UniffiByValue
 * passes the table by value, and uniffiSetValue copies every slot from another table.
 */
package com.prinonex.core

import com.sun.jna.Structure

/**
 * Layout follows this list, so reordering it shifts each callback into another native slot. A slot
 * left null is written as a null pointer.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "list", "read", "write")
internal open class UniffiVTableCallbackInterfaceSyncFolder(
    @JvmField var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField var list: UniffiCallbackInterfaceSyncFolderMethod0? = null,
    @JvmField var read: UniffiCallbackInterfaceSyncFolderMethod1? = null,
    @JvmField var write: UniffiCallbackInterfaceSyncFolderMethod2? = null,
) : Structure() {
    /**
     * Copies references, so both tables then share the same callback objects.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceSyncFolder) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        list = other.list
        read = other.read
        write = other.write
    }

    internal class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        list: UniffiCallbackInterfaceSyncFolderMethod0? = null,
        read: UniffiCallbackInterfaceSyncFolderMethod1? = null,
        write: UniffiCallbackInterfaceSyncFolderMethod2? = null,
    ) : UniffiVTableCallbackInterfaceSyncFolder(uniffiFree, uniffiClone, list, read, write),
        Structure.ByValue
}
