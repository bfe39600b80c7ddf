package com.prinonex.autofill

import android.app.assist.AssistStructure
import androidx.compose.runtime.MutableState
import com.prinonex.core.LoginSummary
import com.prinonex.core.Lookalike
import com.prinonex.core.OneTimeCode
import com.prinonex.core.PrinonexException
import com.prinonex.core.Vault
import com.prinonex.model.SecretStoreException
import com.prinonex.model.getUserMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The structures a fill request's sheet reads its form from: the one the sheet was handed. */
internal fun fieldsOf(structure: AssistStructure): List<AssistStructure> = listOf(structure)

/** The fill and save sheets' state, read and set by the fragments of AutofillActivity. */
internal fun currentVault(vault: MutableState<Vault?>): Vault? = vault.value

internal fun currentQuery(query: MutableState<String>): String = query.value

internal fun matchingLogins(matching: MutableState<List<LoginSummary>>): List<LoginSummary> = matching.value

internal fun setMatchingLogins(matching: MutableState<List<LoginSummary>>, logins: List<LoginSummary>) {
    matching.value = logins
}

internal fun setLookalike(lookalike: MutableState<Lookalike?>, value: Lookalike?) {
    lookalike.value = value
}

internal fun setFoundLogins(found: MutableState<List<LoginSummary>>, logins: List<LoginSummary>) {
    found.value = logins
}

/** An empty error is none. */
internal fun setFillError(error: MutableState<String>, message: String) {
    error.value = message
}

/** The save sheet's answer once a vault is open: the login is saved and the sheet closes. */
internal fun saveSheetSaved(
    scope: CoroutineScope,
    place: String,
    username: String,
    password: String,
    title: String?,
    activity: AutofillActivity,
    vault: Vault,
) {
    scope.launch { saveLogin(vault, place, username, password, title, activity) }
}

/**
 * Opens the vault the sheet answers from and hands it on; one unlock runs at a time, and a failure
 * stays on the sheet as its message.
 */
internal fun unlock(
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    error: MutableState<String>,
    activity: AutofillActivity,
    reason: String,
    onOpened: (Vault) -> Unit,
) {
    if (busy.value) return
    busy.value = true
    error.value = ""
    scope.launch {
        try {
            onOpened(activity.vault(reason))
        } catch (e: PrinonexException) {
            error.value = e.getUserMessage()
        } catch (e: SecretStoreException) {
            error.value = e.getUserMessage()
        } finally {
            busy.value = false
        }
    }
}

/** The one-time code at [now], in whole seconds since the epoch as the fill sheet counts them. */
internal suspend fun Vault.oneTimeCode(id: String, now: Long): OneTimeCode? = oneTimeCode(id, now.toULong())
