/*
 * Exposes the secret-key reveal step as a callable a button can own, forwarding its captured
 * scope, states and the vault and app models to secretKeyRevealShow.
 */
package com.prinonex.ui.screens

import com.prinonex.model.AppModel
import com.prinonex.model.VaultModel

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

internal class SecretKeyRevealAction4(
    private val scope: CoroutineScope,
    private val password: MutableState<*>,
    private val isBusy: MutableState<*>,
    private val error: MutableState<*>,
    private val vault: VaultModel,
    private val app: AppModel,
    private val secretKey: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        // The password, busy, error and key states are all star-projected, so their order here
        // must match secretKeyRevealShow exactly.
        secretKeyRevealShow(scope, password, isBusy, error, vault, app, secretKey)
    }
}
