/*
 * Suspending VaultModel helper that returns whatever its vault's theme call yields.
 */
package com.prinonex.model

internal suspend fun VaultModel.loadTheme() = vault.theme()
