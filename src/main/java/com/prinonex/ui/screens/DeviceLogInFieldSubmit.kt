/*
 * Wraps the device log-in states, model and coroutine scope in one invokable object that forwards
 * them to deviceLogInSubmit, doing exactly what DeviceLogInButtonSubmit does.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.model.AppModel
import kotlinx.coroutines.CoroutineScope

/** Submits the device log-in form with the current field states.
 *
 * Parameters: the field states, whether a log-in is waiting, and the
 * [scope] and [isBusy] flag the work runs under.
 * Returns: nothing.
 */
class DeviceLogInFieldSubmit(
    private val scope: CoroutineScope,
    private val isBusy: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val model: AppModel,
    private val code: MutableState<String>,
    private val server: MutableState<String>,
    private val email: MutableState<String>,
    private val emailCode: MutableState<String>,
    private val waiting: MutableState<Boolean>,
) {
    operator fun invoke() {
        // Argument order must match deviceLogInSubmit; code, server, email and emailCode are all
        // string states, so a swap among them would still compile.
        deviceLogInSubmit(scope, isBusy, error, model, code, server, email, emailCode, waiting)
    }
}
