package com.prinonex.ui.screens

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.prinonex.core.ExportedFile
import com.prinonex.core.KindCount
import com.prinonex.model.userMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

// Writes the export to the chosen document off the main thread and reports the outcome.
private suspend fun saveExport(exported: ExportedFile, context: Context, uri: Uri, saved: MutableState<String?>, error: MutableState<String?>) {
  try {
    // A null stream from the resolver is treated as a failed write, so no success message is
    // shown.
    withContext(Dispatchers.IO) { context.contentResolver.openOutputStream(uri).use { stream -> (stream ?: throw IOException("Could not open the chosen file for writing.")).write(exported.contents) } }
  } catch (e: Exception) {
    // A failed write sets only the error and returns, so no success message is built.
    error.value = e.userMessage
    return
  }
  try {
    var message = "Exported " + items(exported.items) + " to " + exported.fileName + "."
    if (exported.fileName.endsWith(".zip")) {
      // Only zip exports report a file count. For example, 3 files gives " With 3 files.", while
      // exactly 1 gives the singular.
      message += if (exported.files == 1uL) " With 1 file." else " With " + exported.files + " files."
    }
    if (exported.leftOut.isNotEmpty()) {
      // Each left-out kind is listed as "label (count)", joined by commas.
      message += " Left out: " + exported.leftOut.joinToString(", ") { it.formatKindLabel() } + ". Export as Prinonex to keep them."
    }
    for (note in exported.filesLeftOut) {
      // Each per-file note goes on its own line.
      message += "\n" + note.title + ": " + note.message
    }
    saved.value = message
  } catch (e: Exception) {
    error.value = e.userMessage
  }
}

/**
 * Formats a kind count as "label (count)", for example "Notes (4)".
 */
private fun KindCount.formatKindLabel(): String {
  return "$label ($count)"
}
