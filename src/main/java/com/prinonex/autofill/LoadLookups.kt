/*
 * Sets the matching logins for a place from the current vault. A lookalike is looked up only when
 * nothing matches, and is cleared otherwise.
 */
package com.prinonex.autofill

import com.prinonex.core.LoginSummary
import com.prinonex.core.Lookalike
import com.prinonex.core.Vault

import androidx.compose.runtime.MutableState

suspend fun loadLookups(
    vaultState: MutableState<Vault?>,
    place: String,
    matching: MutableState<List<LoginSummary>>,
    lookalike: MutableState<Lookalike?>
) {
    val open = currentVault(vaultState) ?: return
    setMatchingLogins(matching, open.loginsFor(place))
    setLookalike(lookalike, if (matchingLogins(matching).isEmpty()) open.lookalike(place) else null)
}
