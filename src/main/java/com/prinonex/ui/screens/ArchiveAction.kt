/*
 * Archives the given item by passing only its id to the vault model.
 */
package com.prinonex.ui.screens

import com.prinonex.core.ItemSummary
import com.prinonex.model.VaultModel

internal suspend fun archiveAction(vault: VaultModel, item: ItemSummary) {
    vault.archive(item.id)
}
