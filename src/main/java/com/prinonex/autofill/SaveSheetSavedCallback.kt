/*
 * Adapts saveSheetSaved to a (Vault) -> Unit callback. It captures the scope, the login fields and
 * the activity, then passes them on with the vault it receives.
 */
package com.prinonex.autofill

import com.prinonex.core.Vault

import kotlinx.coroutines.CoroutineScope

private class SaveSheetSavedCallback(
    private val scope: CoroutineScope,
    private val place: String,
    private val username: String,
    private val password: String,
    private val title: String,
    private val activity: AutofillActivity
) : Function1<Vault, Unit> {
    override fun invoke(vault: Vault) {
        saveSheetSaved(scope, place, username, password, title, activity, vault)
    }
}
