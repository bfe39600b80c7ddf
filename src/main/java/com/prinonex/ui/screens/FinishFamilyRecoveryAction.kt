/*
 * Polls the model until the family recovery completes, the scope is cancelled or a call fails,
 * then clears the waiting job.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.model.AppModel
import com.prinonex.model.PendingFamilyRecovery
import com.prinonex.model.userMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Completes a family recovery. `suspend` because it `delay`s and awaits the
 * model; the coroutine scope it runs in is the receiver so it can check
 * `isActive`.
 */
suspend fun CoroutineScope.finishFamilyRecoveryAction(
    model: AppModel,
    asking: PendingFamilyRecovery,
    newPassword: String,
    error: MutableState<String?>,
    waiting: MutableState<Job?>,
) {
    try {
        // Poll every three seconds until the model reports the recovery finished.
        while (isActive) {
            // True ends the loop; false retries after the delay.
            if (model.finishFamilyRecovery(asking, newPassword)) break
            delay(3000)
        }
    } catch (e: Exception) {
        // Cancellation throws from delay with isActive false, so a cancelled poll shows no error.
        if (isActive) error.value = e.userMessage
    } finally {
        // Runs on every exit.
        waiting.value = null
    }
}
