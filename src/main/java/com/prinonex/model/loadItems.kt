package com.prinonex.model

/** Reload the item list from the current query and active vault filter. */
internal suspend fun VaultModel.loadItems() = vault.items(query, vaultFilter)
