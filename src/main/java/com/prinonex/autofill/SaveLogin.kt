/*
 * Saves or updates a login when the vault's save offer is Save or Update, then tries a sync and
 * tells the model's vault about the change. Any other offer saves nothing.
 */
package com.prinonex.autofill

import android.widget.Toast
import com.prinonex.core.SaveOffer
import com.prinonex.core.Vault
import com.prinonex.model.getUserMessage

suspend fun saveLogin(
    vault: Vault,
    place: String,
    username: String,
    password: String,
    title: String?,
    activity: AutofillActivity
) {
    try {
        when (vault.saveOffer(place, username, password)) {
            is SaveOffer.Save, is SaveOffer.Update -> {
                vault.keepLogin(place, username, password, title)
                // A sync failure is caught here, so it never reaches the error toast.
                runCatching { vault.sync() }
                activity.app.model.vault?.changedElsewhere()
                Toast.makeText(activity, "Saved to Prinonex", Toast.LENGTH_SHORT).show()
            }
            else -> Unit
        }
    } catch (e: Exception) {
        Toast.makeText(activity, e.getUserMessage(), Toast.LENGTH_LONG).show()
    }
    activity.finish()
}
