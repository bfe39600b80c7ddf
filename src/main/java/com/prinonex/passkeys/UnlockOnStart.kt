package com.prinonex.passkeys

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** On start, begin the ceremony right away when [canUnlock] is set. */
internal fun unlockOnStart(
    canUnlock: Boolean,
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    error: MutableState<String?>,
    activity: PasskeyActivity,
    mode: String,
) {
    // When canUnlock is false nothing starts, and the busy and error states are left unchanged.
    if (canUnlock) PasskeyActivity.requestGo(scope, busy, error, activity, mode)
}
