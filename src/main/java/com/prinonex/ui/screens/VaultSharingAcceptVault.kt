/*
 * Accepts a shared vault, passing the owner's fingerprint with the vault id.
 */
package com.prinonex.ui.screens

import com.prinonex.core.VaultMember
import com.prinonex.model.VaultModel

internal suspend fun vaultSharingAccept(vault: VaultModel, vaultId: String, owner: VaultMember) {
    vault.acceptVault(vaultId, owner.fingerprint)
}
