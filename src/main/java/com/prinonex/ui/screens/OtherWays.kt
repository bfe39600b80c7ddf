/*
 * Suspend helpers that approve or deny a waiting device through the vault model, reporting
 * approval failures via Compose state.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.core.WaitingDevice
import com.prinonex.model.VaultModel
import com.prinonex.model.getUserMessage

suspend fun waitingDeviceApprove(vault: VaultModel, device: WaitingDevice, code: MutableState<String>, error: MutableState<String?>, isBusy: MutableState<Boolean>) {
    try {
        vault.approveDevice(device.id, code.value)
    } catch (e: Exception) {
        error.value = e.getUserMessage()
    }
    // Runs after success or a caught failure, so the busy flag always clears.
    isBusy.value = false
}

suspend fun waitingDeviceDeny(vault: VaultModel, device: WaitingDevice) {
    try {
        // Any Throwable here is swallowed; callers get no result.
        vault.denyDevice(device.id)
    } catch (e: Throwable) {
        // ignore
    }
}
