/*
 * Removes a device from the vault by id, then reloads the device list; a throwing removal skips
 * the reload.
 */
package com.prinonex.ui.screens

import com.prinonex.core.DeviceSummary
import com.prinonex.model.VaultModel

import androidx.compose.runtime.MutableState

internal suspend fun removeDeviceAction(
    model: VaultModel,
    devices: MutableState<*>,
    error: MutableState<*>,
    device: DeviceSummary,
) {
    model.vault.removeDevice(device.id)
    loadDevices(model, devices, error)
}
