/*
 * Trashes the item, then pops the navigator after the call returns.
 */
package com.prinonex.ui.screens

import com.prinonex.model.VaultModel

private suspend fun trashItem(vault: VaultModel, id: String, navigator: VaultNavigator) {
    vault.trash(id)
    navigator.pop()
}
