/*
 * Makes a found person a legacy contact for a vault, using the wait currently held in the wait
 * state, then confirms it with a toast and passes the form state to done.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.core.PersonSummary
import com.prinonex.model.VaultModel
import com.prinonex.ui.components.Toasts
import unnamed.PersonFound
import unnamed.ShareLinkOptions
import unnamed.je0

internal suspend fun personFormAddLegacy(vault: VaultModel, vaultId: String, person: PersonSummary, toasts: Toasts, name: String, waitDelegate: MutableState<Int>, focus: je0, emailDelegate: MutableState<String>, foundDelegate: MutableState<PersonFound?>) {
    val wait = waitDelegate.value;
    vault.addLegacyContact(vaultId, person.email, wait.toUInt(), person.fingerprint);
    // The same wait value that went to the vault model builds this label, so the toast matches
    // what was sent.
    val waitLabel = ShareLinkOptions.waitLabel(wait);
    toasts.show("Left $name to ${person.email}. They get it $waitLabel days after asking, unless you say no.");
    done(focus, emailDelegate, foundDelegate)
}
