/*
 * Packages the import-open handler as a () -> Unit that a button can invoke directly.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.model.VaultModel
import kotlinx.coroutines.CoroutineScope

private class ImportOpenAltAction(private val current: ImportStep, private val scope: CoroutineScope, private val keePassPassword: MutableState<String>, private val keyFile: MutableState<String?>, private val error: MutableState<String?>, private val step: MutableState<ImportStep?>, private val vault: VaultModel, private val encrypted: MutableState<Boolean>) : () -> Unit {
  /**
   * Forwards the captured step, scope, credential holders, error, step holder, vault and
   * encryption flag to importOpen unchanged.
   */
  override operator fun invoke() = importOpen(current, scope, keePassPassword, keyFile, error, step, vault, encrypted)
}
