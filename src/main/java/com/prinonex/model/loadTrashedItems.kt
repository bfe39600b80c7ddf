/*
 * Suspending VaultModel helper that returns trashed items, taking no query or filter.
 */
package com.prinonex.model

internal suspend fun VaultModel.loadTrashedItems() = vault.trashedItems()
