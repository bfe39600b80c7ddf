/*
 * Flips an item's favorite mark by writing the negation of the flag carried in the given summary.
 */
package com.prinonex.ui.screens

import com.prinonex.core.ItemSummary
import com.prinonex.model.VaultModel

internal suspend fun toggleFavoriteAction(vault: VaultModel, item: ItemSummary) {
    vault.setFavorite(item.id, !item.favorite)
}
