package com.prinonex.core

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * A native object behind an even u64 handle: each call works on its own clone of the handle, and the
 * handle is freed once destroy() ran and no call is in progress (or the object became unreachable).
 */
abstract class UniffiObject : Disposable, AutoCloseable {
    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)
    private val callCounter = AtomicLong(1L)

    /** free must not refer to this object, or it would never become unreachable. */
    protected constructor(handle: Long, free: (Long, UniffiRustCallStatus) -> Unit) {
        this.handle = handle
        this.cleanable = UniffiLib.INSTANCE.CLEANER.register(this, UniffiCleanAction(handle, free))
    }

    protected constructor(noHandle: NoHandle) {
        this.handle = 0L
        this.cleanable = null
    }

    private class UniffiCleanAction(private val handle: Long, private val free: (Long, UniffiRustCallStatus) -> Unit) : Runnable {
        override fun run() {
            if (handle != 0L) {
                uniffiRustCall(UniffiNullRustCallStatusErrorHandler.INSTANCE) { status -> free(handle, status) }
            }
        }
    }

    protected abstract fun cloneHandle(handle: Long, status: UniffiRustCallStatus): Long

    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall(UniffiNullRustCallStatusErrorHandler.INSTANCE) { status -> cloneHandle(handle, status) }
    }

    internal fun <R> callWithHandle(block: (handle: Long) -> R): R {
        do {
            val c = callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(c, c + 1L))
        try {
            return block(uniffiCloneHandle())
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    val uniffiIsDestroyed: Boolean
        get() = wasDestroyed.get()

    override fun destroy() {
        if (wasDestroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L) {
            cleanable?.clean()
        }
    }

    @Synchronized
    override fun close() {
        destroy()
    }
}
