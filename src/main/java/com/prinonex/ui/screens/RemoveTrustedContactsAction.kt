/*
 * Suspend action that turns off trusted contacts and then reloads the list whatever the outcome;
 * it leaves no busy flag to clear.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.model.VaultModel
import com.prinonex.model.userMessage
import kotlin.coroutines.cancellation.CancellationException

/** Turns off trusted contacts for the open vault.
 *
 * Parameters: the open vault's model and the states the result lands in.
 * Returns: nothing.
 */
class RemoveTrustedContactsAction(
    private val vault: VaultModel,
    private val error: MutableState<String?>,
    private val contacts: MutableState<List<String>>,
    private val held: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        try {
            // Throwable is caught here, wider than the Exception the other actions catch.
            vault.removeTrustedContacts()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            error.value = e.userMessage
        }
        // Outside the try, so the list and held flag are reloaded after a failed removal too.
        loadTrustedContacts(vault, contacts, held, error)
    }
}
