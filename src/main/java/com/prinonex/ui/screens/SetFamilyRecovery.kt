/*
 * Passes the on or off choice for family recovery straight to the vault model.
 */
package com.prinonex.ui.screens

import com.prinonex.model.VaultModel

/** Turn family recovery on or off. */
internal suspend fun setFamilyRecovery(vault: VaultModel, on: Boolean) {
    vault.setFamilyRecovery(on)
}
