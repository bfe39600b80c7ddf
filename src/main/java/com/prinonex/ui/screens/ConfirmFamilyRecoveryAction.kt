/*
 * Hands the e-mail code to the model and, once that call returns, flips the confirmation flag.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.model.AppModel
import com.prinonex.model.PendingFamilyRecovery

/**
 * Confirms a family recovery with the entered e-mail code and marks it as
 * confirmed. `suspend` because it awaits the model call.
 */
suspend fun confirmFamilyRecoveryAction(
    model: AppModel,
    asking: PendingFamilyRecovery,
    emailCode: MutableState<String>,
    familyConfirmed: MutableState<Boolean>,
) {
    model.confirmFamilyRecovery(asking, emailCode.value)
    // Skipped if the model call throws, so the flag stays false.
    familyConfirmed.value = true
}
