/*
 * Refreshes the found list by querying the current vault, leaving out logins whose id is already
 * in the matching list. A blank query clears the list.
 */
package com.prinonex.autofill

import com.prinonex.core.LoginSummary
import com.prinonex.core.Vault

import androidx.compose.runtime.MutableState

suspend fun searchLogins(
    vaultState: MutableState<Vault?>,
    query: MutableState<String>,
    matching: MutableState<List<LoginSummary>>,
    found: MutableState<List<LoginSummary>>
) {
    val open = currentVault(vaultState) ?: return
    if (currentQuery(query).isBlank()) {
        setFoundLogins(found, emptyList())
    } else {
        setFoundLogins(
            found,
            open.logins(currentQuery(query)).filter { login -> matchingLogins(matching).none { it.id == login.id } }
        )
    }
}
