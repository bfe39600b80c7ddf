/*
 * Reads the password from screen state and deletes the account with it; an exception from either
 * step becomes a user message in the error state.
 */
package com.prinonex.ui.screens

import com.prinonex.model.AppModel
import com.prinonex.model.userMessage

import androidx.compose.runtime.MutableState

internal suspend fun deleteAccountAction(
    app: AppModel,
    password: MutableState<*>,
    error: MutableState<*>,
    isBusy: MutableState<*>,
) {
    try {
        // A failure here also skips deleteAccount, landing in the same catch.
        val s = deleteAccountPassword(password)
        app.deleteAccount(s)
    } catch (e: Exception) {
        // The busy flag is only cleared on failure; on success the screen is left.
        setDeleteAccountError(error, e.userMessage)
        setDeleteAccountBusy(isBusy, false)
    }
}
