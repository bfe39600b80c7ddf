package com.prinonex.platform

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.PersistableBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The system clipboard for what the person copies out of a vault: each copy is marked sensitive, so
 * the system hides it from previews, and is taken off the clipboard again after [CLEAR_AFTER], in
 * [scope].
 */
class Clipboard(private val context: Context, private val scope: CoroutineScope) {
    private var clearing: Job? = null

    fun copy(text: String) {
        val manager = context.getSystemService(ClipboardManager::class.java) ?: return
        val clip = ClipData.newPlainText("Prinonex", text)
        clip.description.extras = PersistableBundle().apply { putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true) }
        manager.setPrimaryClip(clip)
        clearing?.cancel()
        clearing = scope.launch {
            delay(CLEAR_AFTER)
            // Only this copy is taken off; whatever was copied since, here or elsewhere, stays.
            if (manager.primaryClip?.getItemAt(0)?.text?.toString() == text) manager.clearPrimaryClip()
        }
    }
}

private const val CLEAR_AFTER = 60_000L
