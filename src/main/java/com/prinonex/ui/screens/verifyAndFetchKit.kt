/*
 * Verifies the typed password with the vault, clears the field, then stores the fetched kit.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.model.AppModel
import com.prinonex.model.EmergencyKit
import com.prinonex.model.VaultModel

// Checks the password, then fetches the emergency kit.
internal suspend fun verifyAndFetchKit(
    vault: VaultModel,
    app: AppModel,
    password: MutableState<String>,
    kit: MutableState<EmergencyKit?>,
) {
    vault.vault.verifyPassword(password.value)
    // A throw from verifyPassword skips this, leaving the typed password in place.
    password.value = ""
    kit.value = app.emergencyKit()
}
