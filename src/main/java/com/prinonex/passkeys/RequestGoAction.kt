package com.prinonex.passkeys

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** The action that begins the ceremony. */
internal fun requestGoAction(
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    error: MutableState<String?>,
    activity: PasskeyActivity,
    mode: String,
): () -> Unit = { PasskeyActivity.requestGo(scope, busy, error, activity, mode) }
