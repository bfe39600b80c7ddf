/*
 * Turns the change-password submit into a plain callable, capturing everything
 * changePasswordSubmit needs once so each invocation passes the same scope, states, vault, toasts
 * and navigator.
 */
package com.prinonex.ui.screens

import com.prinonex.model.VaultModel
import com.prinonex.ui.components.Toasts

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

internal class ChangePasswordSubmitAction3(
    private val scope: CoroutineScope,
    private val isBusy: MutableState<*>,
    private val new: MutableState<*>,
    private val confirmation: MutableState<*>,
    private val current: MutableState<*>,
    private val error: MutableState<*>,
    private val vault: VaultModel,
    private val toasts: Toasts,
    private val navigator: VaultNavigator,
) : () -> Unit {
    override fun invoke() {
        // The states are star-projected, so this class never reads them; changePasswordSubmit
        // alone handles their values and the argument order matters.
        changePasswordSubmit(scope, isBusy, new, confirmation, current, error, vault, toasts, navigator)
    }
}
