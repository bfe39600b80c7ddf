/*
 * Answers an autofill request with one chosen login. Its stored credentials are mapped onto the
 * form's username, password and code fields and returned as the authentication result, and the
 * activity then finishes with RESULT_OK. Any exception is passed to setFillError as a user message
 * instead.
 */
package com.prinonex.autofill

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.autofill.AutofillId
import android.view.autofill.AutofillManager
import com.prinonex.core.LoginSummary
import com.prinonex.core.Vault
import com.prinonex.model.getUserMessage

import androidx.compose.runtime.MutableState

suspend fun fillLoginCredentials(
    open: Vault,
    login: LoginSummary,
    activity: AutofillActivity,
    form: Form,
    error: MutableState<String>
) {
    try {
        // With no credentials for this id, the function returns without filling anything and the
        // activity stays open.
        val credentials = open.loginCredentials(login.id) ?: return
        val fields = buildMap<AutofillId, String> {
            if (credentials.username.isNotEmpty()) form.usernames.forEach { put(it, credentials.username) }
            if (credentials.password.isNotEmpty()) form.passwords.forEach { put(it, credentials.password) }
            if (form.codes.isNotEmpty() && login.hasOneTimeCode) {
                val nowMs = System.currentTimeMillis()
                // Only whole seconds are passed on, so 5999 ms becomes 5.
                val nowSecs = nowMs / 1000L
                open.oneTimeCode(login.id, nowSecs)?.let { code ->
                    form.codes.forEach { put(it, code.code) }
                }
            }
        }
        val reply = Intent().putExtra(
            AutofillManager.EXTRA_AUTHENTICATION_RESULT,
            activity.dataset(fields)
        )
        activity.setResult(RESULT_OK, reply)
        activity.finish()
    } catch (e: Exception) {
        setFillError(error, e.getUserMessage())
    }
}
