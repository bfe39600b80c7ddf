package com.prinonex.core

/**
 * Runs a clean-up task once its object is unreachable, or earlier through Cleanable.clean().
 */
interface UniffiCleaner {
    interface Cleanable {
        fun clean()
    }

    fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable

    companion object
}
