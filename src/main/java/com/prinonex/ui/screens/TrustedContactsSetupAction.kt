/*
 * Suspend action that sets up trusted contacts from the password and typed emails, shows the
 * returned recovery code, then reloads the contact list; errors land in the error state and the
 * busy flag clears at the end.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.model.VaultModel
import com.prinonex.model.userMessage

/** Turns on trusted contacts for the open vault.
 *
 * Parameters: the open vault's model, the emails typed in, and the states
 * the result lands in.
 * Returns: nothing.
 */
class TrustedContactsSetupAction(
    private val vault: VaultModel,
    private val emails: MutableList<String>,
    private val password: MutableState<String>,
    private val newCode: MutableState<String?>,
    private val error: MutableState<String?>,
    private val contacts: MutableState<List<String>>,
    private val held: MutableState<Boolean>,
    private val isBusy: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        try {
            // toList takes a copy, so later edits to the mutable email list do not reach the setup
            // call.
            val setup = vault.setUpTrustedContacts(password.value, emails.toList())
            newCode.value = setup.recoveryCode
            // A problem reported by an otherwise successful setup is shown as an error alongside
            // the new code.
            setup.problem?.let { error.value = it }
            // Cleared only when setup did not throw, so a failed attempt keeps the typed password.
            password.value = ""
            loadTrustedContacts(vault, contacts, held, error)
        } catch (e: Exception) {
            error.value = e.userMessage
        }
        isBusy.value = false
    }
}
