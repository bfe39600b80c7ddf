/*
 * Shares a vault with a found person under the role currently held in the role state, then
 * confirms it with a toast and passes the focus, email and found states to done.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.core.PersonSummary
import com.prinonex.model.VaultModel
import com.prinonex.ui.components.Toasts
import unnamed.PersonFound
import unnamed.je0

internal suspend fun personFormSharePerson(vault: VaultModel, vaultId: String, person: PersonSummary, toasts: Toasts, name: String, roleDelegate: MutableState<String>, focus: je0, emailDelegate: MutableState<String>, foundDelegate: MutableState<PersonFound?>) {
    val email = person.email;
    val role = roleDelegate.value;
    vault.shareVault(vaultId, email, role, person.fingerprint);
    // If shareVault throws, this toast and the call to done are skipped.
    toasts.show("Shared " + name + " with " + person.email);
    done(focus, emailDelegate, foundDelegate)
}
