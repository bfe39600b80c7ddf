/*
 * Moves the given item to trash by passing only its id to the vault model.
 */
package com.prinonex.ui.screens

import com.prinonex.core.ItemSummary
import com.prinonex.model.VaultModel

internal suspend fun trashAction(vault: VaultModel, item: ItemSummary) {
    vault.trash(item.id)
}
