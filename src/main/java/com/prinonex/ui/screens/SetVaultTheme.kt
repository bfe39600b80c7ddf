/*
 * Suspends while the vault model applies the given theme; failures propagate.
 */
package com.prinonex.ui.screens

import com.prinonex.core.Theme
import com.prinonex.model.VaultModel

internal suspend fun setVaultTheme(vault: VaultModel, theme: Theme) {
    vault.setTheme(theme)
}
