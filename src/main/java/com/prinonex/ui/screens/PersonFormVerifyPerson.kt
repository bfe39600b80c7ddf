/*
 * Trusts a found person's email and fingerprint through the vault model, then publishes a copy of
 * them marked verified to the found state.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.core.PersonSummary
import com.prinonex.model.VaultModel
import unnamed.PersonFound

internal suspend fun personFormVerifyPerson(vault: VaultModel, person: PersonSummary, foundDelegate: MutableState<PersonFound?>) {
    vault.trustPerson(person.email, person.fingerprint);
    val summary = person.copy(trust = "verified");
    foundDelegate.value = PersonFound(summary)
}
