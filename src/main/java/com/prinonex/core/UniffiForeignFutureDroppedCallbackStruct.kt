package com.prinonex.core

import com.sun.jna.Structure

/**
 * Handle and free callback passed across the FFI for a dropped foreign future.
 */
@Structure.FieldOrder("handle", "free")
open class UniffiForeignFutureDroppedCallbackStruct(
    @JvmField var handle: Long = 0.toLong(),
    @JvmField var free: UniffiForeignFutureDroppedCallback? = null,
) : Structure() {
    /**
     * By-value variant, used where the struct is passed or returned by value across the FFI rather
     * than through a pointer.
     */
    class UniffiByValue(
        handle: Long = 0.toLong(),
        free: UniffiForeignFutureDroppedCallback? = null,
    ) : UniffiForeignFutureDroppedCallbackStruct(handle,free,), Structure.ByValue

   /**
    * Copies both fields from another instance, so a struct already handed to native code can be
    * filled in place.
    */
   internal fun uniffiSetValue(other: UniffiForeignFutureDroppedCallbackStruct) {
        handle = other.handle
        free = other.free
   }

}
