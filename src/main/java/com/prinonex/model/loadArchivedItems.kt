/*
 * Suspending VaultModel helper that returns its vault's archived items, passing a constant
 * argument.
 */
package com.prinonex.model

internal suspend fun VaultModel.loadArchivedItems() = vault.archivedItems("")
