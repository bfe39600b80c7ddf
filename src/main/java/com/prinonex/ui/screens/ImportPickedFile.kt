package com.prinonex.ui.screens

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.prinonex.model.VaultModel
import com.prinonex.model.getUserMessage
import kotlinx.coroutines.CoroutineScope

/** Read the picked file and pass it on to the import flow; a failure becomes the error message. */
private suspend fun importPickedFile(
    context: Context,
    uri: Uri,
    scope: CoroutineScope,
    error: MutableState<String?>,
    keePassPassword: MutableState<String>,
    keyFile: MutableState<Chosen?>,
    step: MutableState<ImportStep>,
    encrypted: MutableState<EncryptedImport?>,
    vault: VaultModel,
) {
    // Both reading the file and handing it to the import flow sit in one try, so a failure in
    // either shows as the error message instead of escaping the coroutine.
    try {
        val file = read(context, uri)
        // The read content goes on unchanged with the shared screen state.
        importScreenReadFile(scope, error, keePassPassword, keyFile, step, encrypted, vault, file)
    } catch (e: Exception) {
        error.value = e.getUserMessage()
    }
}
