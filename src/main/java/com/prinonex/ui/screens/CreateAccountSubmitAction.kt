/*
 * Packages the create-account form state as a no-argument callback that forwards it to
 * submitCreateAccount.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.model.AppModel
import kotlinx.coroutines.CoroutineScope

internal class CreateAccountSubmitAction(
  private val canSubmit: Boolean,
  private val scope: CoroutineScope,
  private val isBusy: MutableState<Boolean>,
  private val password: MutableState<String>,
  private val error: MutableState<String?>,
  private val confirmation: MutableState<String>,
  private val model: AppModel,
  private val server: MutableState<String>,
  private val email: MutableState<String>,
) : Function0<Unit> {
  override fun invoke(): Unit = submitCreateAccount(canSubmit, scope, isBusy, password, error, confirmation, model, server, email)
}
