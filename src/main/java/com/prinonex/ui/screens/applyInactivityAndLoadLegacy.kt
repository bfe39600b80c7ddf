/*
 * Applies the chosen inactivity-check option, then reloads legacy state through loadLegacy.
 */
package com.prinonex.ui.screens

import com.prinonex.model.VaultModel
import unnamed.ShareLinkOptions
import unnamed.StateDelegate

internal suspend fun applyInactivityAndLoadLegacy(vault: VaultModel, months: ShareLinkOptions, legacy: StateDelegate) {
    vault.setInactivityCheck(months)
    loadLegacy(vault, legacy)
}
