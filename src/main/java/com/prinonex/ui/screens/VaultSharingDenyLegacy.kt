/*
 * Denies a member's pending legacy request by account id, then reloads the legacy requests into
 * the given state.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.core.LegacyOverview
import com.prinonex.core.VaultMember
import com.prinonex.model.VaultModel

internal suspend fun vaultSharingDenyLegacy(vault: VaultModel, vaultId: String, member: VaultMember, legacyDelegate: MutableState<LegacyOverview?>) {
    vault.denyLegacyRequest(vaultId, member.accountId);
    // Reload the pending legacy requests after the denial
    loadLegacy(vault, legacyDelegate)
}
