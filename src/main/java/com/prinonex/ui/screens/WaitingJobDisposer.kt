/*
 * Ties the polling job's lifetime to the screen's composition by cancelling whatever job the
 * shared waiting state holds.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job

/**
 * The `onDispose { waiting.value?.cancel() }` block of the screen's
 * `DisposableEffect`: cancels the running poll when the screen leaves
 * composition.
 */
class WaitingJobDisposer(
    private val waiting: MutableState<Job?>,
) : DisposableEffectResult {
    override fun dispose() {
        // A null job means nothing is running.
        waiting.value?.cancel()
    }
}
