/*
 * Forwards the pending primary recovery and the current text of its three entry fields to the
 * model in one awaited call.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.model.AppModel
import com.prinonex.model.PendingRecovery

/**
 * Completes a primary recovery with the entered e-mail code, recovery code
 * and new password. `suspend` because it awaits the model call.
 */
suspend fun finishRecoveryAction(
    model: AppModel,
    recovery: PendingRecovery,
    emailCode: MutableState<String>,
    recoveryCode: MutableState<String>,
    password: MutableState<String>,
) {
    // There is no try here, so any failure propagates to the caller.
    model.finishRecovery(
        recovery,
        emailCode.value,
        recoveryCode.value,
        password.value,
    )
}
