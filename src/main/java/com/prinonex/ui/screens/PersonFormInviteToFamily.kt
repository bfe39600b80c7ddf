/*
 * Invites a found person to the family by email and fingerprint, then shows a toast and passes the
 * focus, email and found states to done.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.core.PersonSummary
import com.prinonex.model.VaultModel
import com.prinonex.ui.components.Toasts
import unnamed.PersonFound
import unnamed.je0

internal suspend fun personFormInvite(vault: VaultModel, person: PersonSummary, toasts: Toasts, focus: je0, emailDelegate: MutableState<String>, foundDelegate: MutableState<PersonFound?>) {
    vault.inviteToFamily(person.email, person.fingerprint);
    toasts.show("Invited " + person.email);
    done(focus, emailDelegate, foundDelegate)
}
