/*
 * Holds the device log-in states, model and scope and, when invoked, hands them all to
 * deviceLogInSubmit, the same call DeviceLogInFieldSubmit makes, so both submit paths behave
 * alike.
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
class DeviceLogInButtonSubmit(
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
        // The four string states share one type, so only their positions keep code, server, email
        // and emailCode from being mixed up.
        deviceLogInSubmit(scope, isBusy, error, model, code, server, email, emailCode, waiting)
    }
}
