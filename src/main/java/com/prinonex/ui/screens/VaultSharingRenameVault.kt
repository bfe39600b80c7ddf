/*
 * Renames the vault with the given id to the chosen name.
 */
package com.prinonex.ui.screens

import com.prinonex.model.VaultModel

internal suspend fun vaultSharingRename(vault: VaultModel, vaultId: String, chosen: String) {
    vault.renameVault(vaultId, chosen)
}
