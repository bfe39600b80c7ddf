/*
 * Leaves the vault with the given id through the vault model.
 */
package com.prinonex.ui.screens

import com.prinonex.model.VaultModel

internal suspend fun vaultSharingLeave(vault: VaultModel, vaultId: String) {
    vault.leaveVault(vaultId)
}
