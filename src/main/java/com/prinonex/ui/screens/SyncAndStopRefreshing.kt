/*
 * Runs a vault sync, then clears the refreshing flag once syncNow returns normally.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.model.VaultModel

internal suspend fun syncAndStopRefreshing(vault: VaultModel, refreshing: MutableState<Boolean>) {
    vault.syncNow()
    refreshing.value = false
}
