/*
 * Leaves the given vault by delegating directly to the vault model.
 */
package com.prinonex.ui.screens

import com.prinonex.model.VaultModel

internal suspend fun leaveVault(vault: VaultModel, vaultId: String) {
    vault.leaveVault(vaultId)
}
