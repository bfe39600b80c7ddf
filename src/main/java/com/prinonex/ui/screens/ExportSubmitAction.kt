/*
 * Wraps the export submit handler as a no-argument function object that holds the screen's state
 * holders, the vault, the chosen format, the app model and the save launcher.
 */
package com.prinonex.ui.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.prinonex.core.ExportFormat
import com.prinonex.model.AppModel
import com.prinonex.model.VaultModel
import kotlinx.coroutines.CoroutineScope

private class ExportSubmitAction(private val scope: CoroutineScope, private val isBusy: MutableState<Boolean>, private val password: MutableState<String>, private val error: MutableState<String?>, private val saved: MutableState<String?>, private val vault: VaultModel, private val chosen: ExportFormat, private val app: AppModel, private val save: ManagedActivityResultLauncher<String, Uri?>, private val file: MutableState<String?>) : () -> Unit {
  /**
   * The holders are passed rather than their values, so exportSubmit sees the values current at
   * click time, not those at construction.
   */
  override operator fun invoke() = exportSubmit(scope, isBusy, password, error, saved, vault, chosen, app, save, file)
}
