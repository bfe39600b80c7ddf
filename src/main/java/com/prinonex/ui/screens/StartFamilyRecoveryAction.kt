/*
 * Resets the leftover e-mail code and confirmation, starts a family recovery for the entered
 * server and address, and stores the pending result.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.model.AppModel
import com.prinonex.model.PendingFamilyRecovery

/**
 * Starts a family recovery and stores the pending result. `suspend`
 * because it awaits the model call.
 */
suspend fun startFamilyRecoveryAction(
    model: AppModel,
    emailCode: MutableState<String>,
    familyConfirmed: MutableState<Boolean>,
    serverUrl: MutableState<String>,
    address: MutableState<String>,
    family: MutableState<PendingFamilyRecovery?>,
) {
    // Clear the e-mail code and confirmation from any earlier attempt.
    emailCode.value = ""
    familyConfirmed.value = false
    val f = model.startFamilyRecovery(
        serverUrl.value,
        address.value,
    )
    // Not reached if startFamilyRecovery throws, though the earlier fields are already reset.
    family.value = f
}
