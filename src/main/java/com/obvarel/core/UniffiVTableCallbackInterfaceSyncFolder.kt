/*
 * Defines a JNA structure holding a table of five nullable callback slots for native code. Its
 * nested UniffiByValue subclass keeps the identical layout but marks it for passing by value
 * instead of by pointer. uniffiSetValue copies a whole table into an existing instance.
 */
package com.obvarel.core

import com.sun.jna.Structure

/**
 * Field names here must match the property names exactly. Their order sets the memory layout that
 * native code indexes into.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "list", "read", "write")
internal open class UniffiVTableCallbackInterfaceSyncFolder(
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var list: UniffiCallbackInterfaceSyncFolderMethod0? = null,
    @JvmField internal var read: UniffiCallbackInterfaceSyncFolderMethod1? = null,
    @JvmField internal var write: UniffiCallbackInterfaceSyncFolderMethod2? = null,
) : Structure() {
    /**
     * Adds only the Structure.ByValue marker; the fields and their order come unchanged from the
     * parent class.
     */
    internal class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        list: UniffiCallbackInterfaceSyncFolderMethod0? = null,
        read: UniffiCallbackInterfaceSyncFolderMethod1? = null,
        write: UniffiCallbackInterfaceSyncFolderMethod2? = null,
    ) : UniffiVTableCallbackInterfaceSyncFolder(uniffiFree, uniffiClone, list, read, write), Structure.ByValue

    /**
     * Copies each of the five slots by reference. A null slot in other becomes null here too.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceSyncFolder) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        list = other.list
        read = other.read
        write = other.write
    }
}
