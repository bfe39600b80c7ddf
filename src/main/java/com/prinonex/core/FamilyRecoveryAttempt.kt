/*
 * Wraps a native recovery-attempt object reached through a Long handle and exposes its code,
 * confirm and finish operations. A call counter starting at 1 guards the handle. Each method call
 * raises the counter while it runs, and destroy or close releases the object's own count once.
 * Whichever decrement reaches 0 runs the cleanable, which frees the native object.
 */
package com.prinonex.core

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import com.prinonex.core.FfiConverterOptionalString.INSTANCE as FfiConverterOptionalString
import com.prinonex.core.FfiConverterString.INSTANCE as FfiConverterString
import com.prinonex.core.UniffiLib.INSTANCE as UniffiLib
import com.prinonex.core.UniffiNullRustCallStatusErrorHandler.INSTANCE as UniffiNullRustCallStatusErrorHandler

open class FamilyRecoveryAttempt : Disposable,
    AutoCloseable
    {

    // Takes the handle and registers a clean action that frees it when cleanable.clean() runs.
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(
            this,
            UniffiCleanAction(handle)
        )
    }

    // Builds an instance with handle 0 and no cleanable, so cleanup does nothing and any method
    // call fails in uniffiCloneHandle.
    constructor(handle: NoHandle) {
        this.handle = 0L
        this.cleanable = null
    }

    companion object {}

    // Captures only the handle value, not the wrapper, and treats handle 0 as nothing to free.
    internal class UniffiCleanAction(
        private val handle: Long
    ) : Runnable {
        override fun run() {
            if (handle == 0.toLong()) {
                return
            }
            val status = UniffiRustCallStatus()
            UniffiLib.uniffi_np_pass_ffi_fn_free_familyrecoveryattempt(
                handle,
                status
            )
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    // Returns a new handle from the native clone function; callWithHandle passes this copy, not
    // the stored handle, to each native call.
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        val clonedHandle = UniffiLib.uniffi_np_pass_ffi_fn_clone_familyrecoveryattempt(handle, status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return clonedHandle
    }

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = callCounter.get()
            // A count of 0 means the last count was released, and clean() may already have freed
            // the handle.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refuses to increment past Long.MAX_VALUE, which would wrap to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // Example: with the counter at 1, the call raises it to 2. If destroy runs meanwhile,
            // the counter drops to 1. The finally block below then takes it to 0 and frees the
            // handle after the call.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)
    // Starts at 1 for the object's own reference, which destroy releases once; each in-flight call
    // adds 1.
    private val callCounter = AtomicLong(1L)

    val uniffiIsDestroyed: Boolean
        get() = wasDestroyed.get()

    override fun destroy() {
        // Decrement `callCounter`.
        // Schedule the cleaner job if it reaches 0.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    fun `code`(): kotlin.String =
        FfiConverterString.lift(
    callWithHandle {
    val status = UniffiRustCallStatus()
    val value = UniffiLib.uniffi_np_pass_ffi_fn_method_familyrecoveryattempt_code(
    it,
    status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
    value
}
    )
    // Starts a native future with the cloned handle and the lowered input, and polls it until it
    // completes with no value. Native errors become PrinonexException.
    @Throws(PrinonexException::class)
    suspend fun `confirm`(`input`: kotlin.String) {
        return uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.uniffi_np_pass_ffi_fn_method_familyrecoveryattempt_confirm(
    it,
    FfiConverterString.lower(`input`),
    
) },
    { future, callback, continuation -> UniffiLib.ffi_np_pass_ffi_rust_future_poll_void(future, callback, continuation) },
    { future, status -> UniffiLib.ffi_np_pass_ffi_rust_future_complete_void(future, status) },
    { future -> UniffiLib.ffi_np_pass_ffi_rust_future_free_void(future) },
    { Unit },
    PrinonexException.ErrorHandler
   )
    }

    // Works like confirm, but the future completes with a buffer that is lifted to a nullable
    // String.
    @Throws(PrinonexException::class)
    suspend fun `finish`(`input`: kotlin.String): kotlin.String? {
        return uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.uniffi_np_pass_ffi_fn_method_familyrecoveryattempt_finish(
    it,
    FfiConverterString.lower(`input`),
    
) },
    { future, callback, continuation -> UniffiLib.ffi_np_pass_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
    { future, status -> UniffiLib.ffi_np_pass_ffi_rust_future_complete_rust_buffer(future, status) },
    { future -> UniffiLib.ffi_np_pass_ffi_rust_future_free_rust_buffer(future) },
    { FfiConverterOptionalString.lift(it) },
    PrinonexException.ErrorHandler
   )
    }

}
