package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.model.PendingFamilyRecovery
import com.prinonex.model.PendingRecovery
import kotlinx.coroutines.Job

/**
 * Forget the pending recovery and start fresh: a non-suspend call to the
 * screen's `startOver` helper.
 */
fun startOverAction(
    waiting: MutableState<Job?>,
    error: MutableState<String?>,
    recovery: MutableState<PendingRecovery?>,
    family: MutableState<PendingFamilyRecovery?>,
    familyConfirmed: MutableState<Boolean>,
    emailCode: MutableState<String>,
): () -> Unit = {
    startOver(waiting, error, recovery, family, familyConfirmed, emailCode)
}
