/*
 * Packages the secret-key reveal as a no-argument callable; each invocation hands the scope,
 * password, busy and error states, both models and the secret-key state to secretKeyRevealShow.
 */
package com.prinonex.ui.screens

import com.prinonex.model.AppModel
import com.prinonex.model.VaultModel

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

internal class SecretKeyRevealAction3(
    private val scope: CoroutineScope,
    private val password: MutableState<*>,
    private val isBusy: MutableState<*>,
    private val error: MutableState<*>,
    private val vault: VaultModel,
    private val app: AppModel,
    private val secretKey: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        // Every argument is captured at construction, so repeated taps reuse the same state
        // objects.
        secretKeyRevealShow(scope, password, isBusy, error, vault, app, secretKey)
    }
}
