/*
 * Packages the log-in form state, including server, email, password and secret key, as a callback
 * that forwards it to submitLogIn.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.model.AppModel
import kotlinx.coroutines.CoroutineScope

internal class LogInSubmitAction(
  private val canSubmit: Boolean,
  private val scope: CoroutineScope,
  private val isBusy: MutableState<Boolean>,
  private val error: MutableState<String?>,
  private val model: AppModel,
  private val server: MutableState<String>,
  private val email: MutableState<String>,
  private val password: MutableState<String>,
  private val secretKey: MutableState<String>,
) : Function0<Unit> {
  override fun invoke(): Unit = submitLogIn(canSubmit, scope, isBusy, error, model, server, email, password, secretKey)
}
