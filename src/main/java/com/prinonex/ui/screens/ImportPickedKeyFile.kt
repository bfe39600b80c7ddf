package com.prinonex.ui.screens

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.prinonex.model.getUserMessage

/** Read a picked key file and keep it for the KeePass import; a failure becomes the error message. */
private suspend fun importPickedKeyFile(
    context: Context,
    uri: Uri,
    keyFile: MutableState<Chosen?>,
    error: MutableState<String?>,
) {
    try {
        // The key file is stored only after a full read, so a failed read keeps any previous
        // choice.
        val file = read(context, uri)
        keyFile.value = file
    } catch (e: Exception) {
        error.value = e.getUserMessage()
    }
}
