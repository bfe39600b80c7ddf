/*
 * Starts a new family by delegating directly to the vault model.
 */
package com.prinonex.ui.screens

import com.prinonex.model.VaultModel

/** Start a family. */
internal suspend fun startNewFamily(vault: VaultModel) {
    vault.startFamily()
}
