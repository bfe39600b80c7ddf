/*
 * Holds everything the export submit needs, so the object can be passed wherever a plain () ->
 * Unit callback is expected.
 */
package com.prinonex.ui.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.prinonex.core.ExportFormat
import com.prinonex.model.AppModel
import com.prinonex.model.VaultModel
import kotlinx.coroutines.CoroutineScope

private class ExportSubmitAltAction(private val scope: CoroutineScope, private val isBusy: MutableState<Boolean>, private val password: MutableState<String>, private val error: MutableState<String?>, private val saved: MutableState<String?>, private val vault: VaultModel, private val chosen: ExportFormat, private val app: AppModel, private val save: ManagedActivityResultLauncher<String, Uri?>, private val file: MutableState<String?>) : () -> Unit {
  /**
   * Each call forwards all ten captured values to exportSubmit in the same order. Mutable holders
   * reflect their latest values, while the format and the launcher stay fixed.
   */
  override operator fun invoke() = exportSubmit(scope, isBusy, password, error, saved, vault, chosen, app, save, file)
}
