package com.prinonex.core

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import unnamed.ErrorReporter
import com.prinonex.core.FfiConverterBoolean.INSTANCE as FfiConverterBoolean
import com.prinonex.core.FfiConverterString.INSTANCE as FfiConverterString
import com.prinonex.core.UniffiLib.INSTANCE as UniffiLib
import com.prinonex.core.UniffiNullRustCallStatusErrorHandler.INSTANCE as UniffiNullRustCallStatusErrorHandler

/**
 * Wraps a native handle. callCounter counts the owner's reference plus each call in progress, and
 * the handle is freed once the count reaches zero.
 */
open class SsoPromptImpl: Disposable, AutoCloseable, SsoPrompt {

    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // Registering ties the free action to this object, so the native handle can be released
        // even if destroy() is never called.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     */
    constructor(noHandle: NoHandle) {
        // A zero handle means there is no native side: nothing is freed and uniffiCloneHandle()
        // throws.
        this.handle = 0L
        this.cleanable = null
    }

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Starts at 1 for the reference that destroy() gives up. Example: 1 at creation, 2 during a
     * call; destroy() mid-call leaves 1, and the call's own decrement frees at 0.
     */
    private val callCounter: AtomicLong = AtomicLong(1L)

    override fun destroy() {
        // Only allow a single call to this method.
        // TODO: maybe we should log a warning if called more than once?
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means the handle is already freed, so no call may start.
            if (c == 0L) {
                ErrorReporter.report( this.javaClass.simpleName + " object has already been destroyed")
                @Suppress("UNCHECKED_CAST")
                return null as R
            }
            // Refuse the call rather than let the count wrap to a negative value.
            if (c == Long.MAX_VALUE) {
                ErrorReporter.report( this.javaClass.simpleName + " call counter would overflow")
                @Suppress("UNCHECKED_CAST")
                return null as R
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block receives a fresh clone of the handle, not the stored one.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0L) {
                // Fake object created with `NoHandle`, don't try to free.
                return
            }
            uniffiRustCall(UniffiNullRustCallStatusErrorHandler) { status ->
                UniffiLib.uniffi_np_pass_ffi_fn_free_ssoprompt(handle, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall(UniffiNullRustCallStatusErrorHandler) { status ->
            UniffiLib.uniffi_np_pass_ffi_fn_clone_ssoprompt(handle, status)
        }
    }

    override fun `show`(`title`: kotlin.String, `message`: kotlin.String)  =
        callWithHandle {
    
    uniffiRustCall(UniffiNullRustCallStatusErrorHandler) { _status ->
    UniffiLib.uniffi_np_pass_ffi_fn_method_ssoprompt_show(
        it,
        
    FfiConverterString.lower(`title`),
    FfiConverterString.lower(`message`),
    
    _status)
}
    }
    
    // Falls back to false when the object can no longer be called.
    override fun `stopped`(): kotlin.Boolean =
    callWithHandle<kotlin.Boolean?> {
    FfiConverterBoolean.lift(
    uniffiRustCall(UniffiNullRustCallStatusErrorHandler) { _status ->
    UniffiLib.uniffi_np_pass_ffi_fn_method_ssoprompt_stopped(
        it,
        
    _status)
}
    )
    } ?: false
    
    
    companion object
}
