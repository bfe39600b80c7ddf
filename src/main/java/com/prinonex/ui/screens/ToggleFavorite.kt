/*
 * Writes the inverse of favorite, so passing true stores false.
 */
package com.prinonex.ui.screens

import com.prinonex.model.VaultModel

private suspend fun toggleFavorite(vault: VaultModel, id: String, favorite: Boolean) {
    vault.setFavorite(id, !favorite)
}
