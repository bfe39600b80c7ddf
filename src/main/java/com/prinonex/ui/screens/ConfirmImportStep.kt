/*
 * Finishes an import by asking the vault to confirm it, then moves the screen to a Done step on
 * success, or back to the Preview on failure.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.core.ImportPreview
import com.prinonex.model.VaultModel
import com.prinonex.model.userMessage
import kotlin.coroutines.cancellation.CancellationException

private suspend fun confirmImportStep(vault: VaultModel, preview: ImportPreview, current: ImportStep, error: MutableState<String?>, step: MutableState<ImportStep?>) {
  step.value = try {
    ImportStep.Done(vault.confirmImport(), preview.source)
  } catch (e: CancellationException) {
    // Cancellation is rethrown, so a cancelled coroutine is not shown as an import error.
    throw e
  } catch (e: Exception) {
    // The current step must be a Preview, or the cast throws.
    error.value = e.userMessage
    (current as ImportStep.Preview).copy(busy = false)
  }
}
