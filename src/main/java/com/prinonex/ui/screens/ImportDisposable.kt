package com.prinonex.ui.screens

import androidx.compose.runtime.DisposableEffectResult
import com.prinonex.model.AppModel
import com.prinonex.model.VaultModel

// Cancels a pending import when the import screen leaves the composition.
class ImportDisposable(private val app: AppModel, private val vault: VaultModel) : DisposableEffectResult {
  override fun dispose() {
    // The cancel runs through app.background rather than inline in dispose.
    app.background { vault.cancelImport() }
  }
}
