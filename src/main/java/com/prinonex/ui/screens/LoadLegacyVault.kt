/*
 * Requests a legacy vault from the model by its id, then runs loadLegacy with the same model.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.core.LegacyOverview
import com.prinonex.core.LegacySummary
import com.prinonex.model.VaultModel

internal suspend fun loadLegacyVault(
    vault: VaultModel,
    entry: LegacySummary,
    leftToMe: MutableState<LegacyOverview?>,
) {
    vault.requestLegacyVault(entry.vaultId)
    // Runs only after the request call returns, and gets the leftToMe state to work with.
    loadLegacy(vault, leftToMe)
}
