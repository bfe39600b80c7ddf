/*
 * Packages the local-creation form state, including the license field, as a no-argument callback
 * that forwards it to submitCreateLocal.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.model.AppModel
import kotlinx.coroutines.CoroutineScope

internal class CreateLocalSubmitAction(
  private val canSubmit: Boolean,
  private val scope: CoroutineScope,
  private val isBusy: MutableState<Boolean>,
  private val password: MutableState<String>,
  private val error: MutableState<String?>,
  private val confirmation: MutableState<String>,
  private val model: AppModel,
  private val license: MutableState<String>,
) : Function0<Unit> {
  override fun invoke(): Unit = submitCreateLocal(canSubmit, scope, isBusy, password, error, confirmation, model, license)
}
