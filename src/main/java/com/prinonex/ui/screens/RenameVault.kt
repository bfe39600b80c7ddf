/*
 * Renames one vault through the model, using the summary's id and the chosen string.
 */
package com.prinonex.ui.screens

import com.prinonex.core.VaultSummary
import com.prinonex.model.VaultModel

internal suspend fun renameVault(
    vault: VaultModel,
    renaming: VaultSummary,
    chosen: String,
) {
    vault.renameVault(renaming.id, chosen)
}
