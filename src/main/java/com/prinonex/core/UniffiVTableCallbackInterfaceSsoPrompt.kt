/*
 * Lays out a native table of four callbacks: free, clone, show and stopped. UniffiByValue passes
 * the table by value, and uniffiSetValue copies all four slots from another table.
 */
package com.prinonex.core

import com.sun.jna.Structure

/**
 * Memory layout follows this list, so reordering it moves each callback into a different native
 * slot. Slots left null are written as null pointers.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "show", "stopped")
internal open class UniffiVTableCallbackInterfaceSsoPrompt(
    @JvmField var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField var show: UniffiCallbackInterfaceSsoPromptMethod0? = null,
    @JvmField var stopped: UniffiCallbackInterfaceSsoPromptMethod1? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceSsoPrompt) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        show = other.show
        stopped = other.stopped
    }

    internal class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        show: UniffiCallbackInterfaceSsoPromptMethod0? = null,
        stopped: UniffiCallbackInterfaceSsoPromptMethod1? = null,
    ) : UniffiVTableCallbackInterfaceSsoPrompt(uniffiFree, uniffiClone, show, stopped),
        Structure.ByValue
}
