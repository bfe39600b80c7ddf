/*
 * Suspend action that makes the chosen folder the sync target, then marks sync as on and shows a
 * toast; a failure goes to the error state instead, and the busy flag clears either way.
 */
package com.prinonex.ui.screens

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.prinonex.model.AppModel
import com.prinonex.model.userMessage
import com.prinonex.ui.components.Toasts

/** Turns on folder sync at a chosen folder.
 *
 * Parameters: the model, the chosen folder and the states the result lands in.
 * Returns: nothing.
 */
class SyncFolderPickAction(
    private val app: AppModel,
    private val uri: Uri,
    private val toasts: Toasts,
    private val syncs: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val isBusy: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        try {
            app.chooseSyncFolder(uri.toString())
            // Set only after chooseSyncFolder returns, so a failed choice leaves syncs unchanged
            // and shows no toast.
            syncs.value = true
            toasts.show("Synced through the folder")
        } catch (e: Exception) {
            error.value = e.userMessage
        }
        // Outside the try, so it runs on both paths.
        isBusy.value = false
    }
}
