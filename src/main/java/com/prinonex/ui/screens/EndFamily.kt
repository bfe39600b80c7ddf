/*
 * Ends the current family by delegating directly to the vault model.
 */
package com.prinonex.ui.screens

import com.prinonex.model.VaultModel

/** End the family. */
internal suspend fun endFamily(vault: VaultModel) {
    vault.endFamily()
}
