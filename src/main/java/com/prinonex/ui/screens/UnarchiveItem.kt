/*
 * Suspends while the vault unarchives this item; no navigation follows.
 */
package com.prinonex.ui.screens

import com.prinonex.model.VaultModel

private suspend fun unarchiveItem(vault: VaultModel, id: String) {
    vault.unarchive(id)
}
