/*
 * Moves the item to the vault whose id the summary holds, then pops the navigator.
 */
package com.prinonex.ui.screens

import com.prinonex.core.VaultSummary
import com.prinonex.model.VaultModel

private suspend fun moveItem(vault: VaultModel, id: String, other: VaultSummary, navigator: VaultNavigator) {
    vault.move(id, other.id)
    navigator.pop()
}
