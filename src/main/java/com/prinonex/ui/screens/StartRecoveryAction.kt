/*
 * Asks the model to begin a primary recovery for the entered server and address, then stores the
 * returned pending state.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.model.AppModel
import com.prinonex.model.PendingRecovery

/**
 * Starts a primary recovery and stores the pending result. `suspend`
 * because it awaits the model call.
 */
suspend fun startRecoveryAction(
    model: AppModel,
    serverUrl: MutableState<String>,
    address: MutableState<String>,
    recovery: MutableState<PendingRecovery?>,
) {
    val r = model.startRecovery(
        serverUrl.value,
        address.value,
    )
    // Left unchanged if the model call throws.
    recovery.value = r
}
