/*
 * Deletes the item, then pops the navigator; a throw skips the pop.
 */
package com.prinonex.ui.screens

import com.prinonex.model.VaultModel

private suspend fun deleteItem(vault: VaultModel, id: String, navigator: VaultNavigator) {
    vault.delete(id)
    navigator.pop()
}
