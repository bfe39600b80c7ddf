/*
 * Defines a JNA structure holding a table of four nullable callback slots, laid out as native
 * memory. The nested UniffiByValue subclass marks the same layout for passing by value, and
 * uniffiSetValue fills one table from another.
 */
package com.obvarel.core

import com.sun.jna.Structure

/**
 * JNA lays the fields out in exactly this order. A property renamed or reordered without updating
 * this list no longer matches the native layout.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "show", "stopped")
internal open class UniffiVTableCallbackInterfaceSsoPrompt(
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var show: UniffiCallbackInterfaceSsoPromptMethod0? = null,
    @JvmField internal var stopped: UniffiCallbackInterfaceSsoPromptMethod1? = null,
) : Structure() {
    internal class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        show: UniffiCallbackInterfaceSsoPromptMethod0? = null,
        stopped: UniffiCallbackInterfaceSsoPromptMethod1? = null,
    ) : UniffiVTableCallbackInterfaceSsoPrompt(uniffiFree, uniffiClone, show, stopped), Structure.ByValue

    /**
     * Overwrites all four slots with the other table's values. Only the references are copied, so
     * both tables then point at the same callback objects.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceSsoPrompt) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        show = other.show
        stopped = other.stopped
    }
}
