/*
 * Starts unlock with the given arguments only when canUnlock is true, and otherwise does nothing.
 * unlock receives the explicit scope argument.
 */
package com.prinonex.autofill

import com.prinonex.core.Vault

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.unlockIfAllowed(
    canUnlock: Boolean,
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    error: MutableState<String>,
    activity: AutofillActivity,
    reason: String,
    onOpened: (Vault) -> Unit
) {
    if (canUnlock) {
        unlock(scope, busy, error, activity, reason, onOpened)
    }
}
