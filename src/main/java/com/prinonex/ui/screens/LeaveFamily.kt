/*
 * Leaves the family by delegating directly to the vault model, with no arguments.
 */
package com.prinonex.ui.screens

import com.prinonex.model.VaultModel

/** Leave the family. */
internal suspend fun leaveFamily(vault: VaultModel) {
    vault.leaveFamily()
}
