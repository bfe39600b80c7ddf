/*
 * Bundles the connector log-in form's states with the model, scope and submit flag so the form can
 * be submitted by invoking one object, which forwards everything to connectorLogInSubmit.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.model.AppModel
import kotlinx.coroutines.CoroutineScope

/** Submits the connector log-in form with the current field states.
 *
 * Parameters: the four field states, whether the form may be submitted, and
 * the [scope] and [isBusy] flag the work runs under.
 * Returns: nothing.
 */
class ConnectorLogInSubmit(
    private val canSubmit: Boolean,
    private val scope: CoroutineScope,
    private val isBusy: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val model: AppModel,
    private val server: MutableState<String>,
    private val email: MutableState<String>,
    private val connector: MutableState<String>,
    private val secretKey: MutableState<String>,
) {
    operator fun invoke() {
        // canSubmit is fixed when this object is built, while the server, email, connector and
        // secret key are passed as state objects rather than their current values.
        connectorLogInSubmit(canSubmit, scope, isBusy, error, model, server, email, connector, secretKey)
    }
}
