/*
 * Suspend action that opens a vault from a chosen folder with the typed password, secret key and
 * license, putting any failure's message into the error state.
 */
package com.prinonex.ui.screens

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.prinonex.model.AppModel
import com.prinonex.model.userMessage
import kotlinx.coroutines.CancellationException

/** Opens the vault stored in a chosen folder.
 *
 * Parameters: the model, the chosen folder and the states the result lands in.
 * Returns: nothing.
 */
class FolderOpenPickAction(
    private val model: AppModel,
    private val uri: Uri,
    private val password: MutableState<String>,
    private val secretKey: MutableState<String>,
    private val license: MutableState<String>,
    private val error: MutableState<String?>,
    private val isBusy: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        try {
            // The folder Uri is passed as its string form, and the field states are read at the
            // moment this runs.
            model.openFromFolder(uri.toString(), password.value, secretKey.value, license.value)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Only Exception is caught; its text for the user comes from userMessage.
            error.value = e.userMessage
        }
        // Sits outside the try, so the busy flag clears after success and after a caught failure
        // alike.
        isBusy.value = false
    }
}
