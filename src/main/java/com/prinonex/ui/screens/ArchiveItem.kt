/*
 * Archives the item, then pops the navigator once archiving returns.
 */
package com.prinonex.ui.screens

import com.prinonex.model.VaultModel

private suspend fun archiveItem(vault: VaultModel, id: String, navigator: VaultNavigator) {
    vault.archive(id)
    // Skipped if archive throws, so the screen stays open on failure.
    navigator.pop()
}
