/*
 * Builds a no-argument callback that runs the log-in-again submit flow with the captured scope,
 * state holders and models.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.model.AppModel
import com.prinonex.model.VaultModel
import kotlinx.coroutines.CoroutineScope

/**
 * Nothing runs until the lambda is invoked, and every call reuses the same captured objects.
 */
internal fun logInAgainSubmitAction(
    scope: CoroutineScope,
    password: MutableState<String>,
    isBusy: MutableState<Boolean>,
    error: MutableState<String?>,
    vault: VaultModel,
    app: AppModel,
    navigator: VaultNavigator,
): () -> Unit = { logInAgainSubmit(scope, password, isBusy, error, vault, app, navigator) }
