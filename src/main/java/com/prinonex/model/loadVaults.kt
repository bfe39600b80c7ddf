/*
 * Suspending VaultModel helper that returns the result of its vault's vaults call.
 */
package com.prinonex.model

internal suspend fun VaultModel.loadVaults() = vault.vaults()
