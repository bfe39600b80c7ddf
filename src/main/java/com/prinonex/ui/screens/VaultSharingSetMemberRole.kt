/*
 * Sets a member's role in a vault, identifying the member by account id.
 */
package com.prinonex.ui.screens

import com.prinonex.core.VaultMember
import com.prinonex.model.VaultModel

internal suspend fun vaultSharingSetRole(vault: VaultModel, vaultId: String, member: VaultMember, role: String) {
    vault.setMemberRole(vaultId, member.accountId, role)
}
