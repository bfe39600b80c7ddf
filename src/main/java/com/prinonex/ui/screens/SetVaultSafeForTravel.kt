/*
 * Passes the travel-safe flag for one vault to the model, identified by its summary id.
 */
package com.prinonex.ui.screens

import com.prinonex.core.VaultSummary
import com.prinonex.model.VaultModel

internal suspend fun setVaultSafeForTravel(
    vault: VaultModel,
    one: VaultSummary,
    safe: Boolean,
) {
    vault.setSafeForTravel(one.id, safe)
}
