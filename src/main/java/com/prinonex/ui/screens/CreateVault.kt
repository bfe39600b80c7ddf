/*
 * Hands the chosen string to the model's createVault call.
 */
package com.prinonex.ui.screens

import com.prinonex.model.VaultModel

internal suspend fun createVault(
    vault: VaultModel,
    chosen: String,
) {
    vault.createVault(chosen)
}
