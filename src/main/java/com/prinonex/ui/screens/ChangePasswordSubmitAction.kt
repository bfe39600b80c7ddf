/*
 * Wraps the change-password submit as a no-argument callable a button can hold; each call forwards
 * the captured scope, five screen states, vault, toasts and navigator to changePasswordSubmit.
 */
package com.prinonex.ui.screens

import com.prinonex.model.VaultModel
import com.prinonex.ui.components.Toasts

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

internal class ChangePasswordSubmitAction(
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
    /**
     * All five states are MutableState<*>, so swapping any two arguments here still compiles; keep
     * the positional order exact.
     */
    override fun invoke() {
        changePasswordSubmit(scope, isBusy, new, confirmation, current, error, vault, toasts, navigator)
    }
}
