/*
 * Builds the retry callback, which runs the same logInAgainSubmit flow as the submit action with
 * identical arguments.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.model.AppModel
import com.prinonex.model.VaultModel
import kotlinx.coroutines.CoroutineScope

/**
 * The lambda captures the state holders themselves rather than their current values, so each retry
 * works on live state.
 */
internal fun logInAgainRetryAction(
    scope: CoroutineScope,
    password: MutableState<String>,
    isBusy: MutableState<Boolean>,
    error: MutableState<String?>,
    vault: VaultModel,
    app: AppModel,
    navigator: VaultNavigator,
): () -> Unit = { logInAgainSubmit(scope, password, isBusy, error, vault, app, navigator) }
