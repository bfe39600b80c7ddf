/*
 * Suspends while the vault model starts travelling; any exception reaches the caller.
 */
package com.prinonex.ui.screens

import com.prinonex.model.VaultModel

internal suspend fun startVaultTravel(vault: VaultModel) {
    vault.startTravelling()
}
