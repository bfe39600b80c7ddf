/*
 * Serves as the cleanup handle of a disposable effect, ending a pending device log-in through the
 * model when the effect is disposed.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.prinonex.model.AppModel

/** Stops a device log-in that is still waiting when the screen is disposed.
 *
 * Parameters: the model, and whether a log-in is waiting.
 * Returns: a handle described by [dispose].
 */
class DeviceLogInStopOnDispose(
    private val model: AppModel,
    private val waiting: MutableState<Boolean>,
) : DisposableEffectResult {
    override fun dispose() {
        // waiting is read at dispose time, so a log-in that already finished is left alone.
        if (waiting.value) model.stopDeviceLogIn()
    }
}
