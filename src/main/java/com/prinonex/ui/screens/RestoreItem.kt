/*
 * Suspends while the vault restores the item with this id.
 */
package com.prinonex.ui.screens

import com.prinonex.model.VaultModel

private suspend fun restoreItem(vault: VaultModel, id: String) {
    vault.restore(id)
}
