/*
 * Suspends while the vault model syncs now; any exception reaches the caller.
 */
package com.prinonex.ui.screens

import com.prinonex.model.VaultModel

internal suspend fun syncVault(vault: VaultModel) {
    vault.syncNow()
}
