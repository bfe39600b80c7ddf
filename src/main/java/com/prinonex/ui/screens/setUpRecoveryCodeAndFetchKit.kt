/*
 * Drives recovery-code setup from UI state: the vault call comes first, then the state updates,
 * then the kit fetch.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.model.AppModel
import com.prinonex.model.EmergencyKit
import com.prinonex.model.VaultModel

// Sets up the recovery code, then fetches the emergency kit that carries it.
internal suspend fun setUpRecoveryCodeAndFetchKit(
    vault: VaultModel,
    app: AppModel,
    password: MutableState<String>,
    hasCode: MutableState<Boolean>,
    kit: MutableState<EmergencyKit?>,
) {
    val s = vault.vault.setUpRecoveryCode(password.value)
    hasCode.value = true
    // If setUpRecoveryCode throws, these lines never run, so the password stays and hasCode stays
    // false.
    password.value = ""
    kit.value = app.emergencyKit(s)
}
