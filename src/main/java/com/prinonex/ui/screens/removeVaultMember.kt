/*
 * Removes a member from a vault by account ID, not email.
 */
package com.prinonex.ui.screens

import com.prinonex.core.VaultMember
import com.prinonex.model.VaultModel

internal suspend fun removeVaultMember(vault: VaultModel, vaultId: String, member: VaultMember) {
    vault.removeMember(vaultId, member.accountId)
}
