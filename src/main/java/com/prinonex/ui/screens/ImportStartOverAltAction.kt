/*
 * Exposes the import start-over handler as a plain () -> Unit callback.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.model.VaultModel
import kotlinx.coroutines.CoroutineScope

private class ImportStartOverAltAction(private val scope: CoroutineScope, private val error: MutableState<String?>, private val keePassPassword: MutableState<String>, private val keyFile: MutableState<String?>, private val step: MutableState<ImportStep?>, private val vault: VaultModel) : () -> Unit {
  /**
   * Each call hands the captured holders and the vault to importStartOver.
   */
  override operator fun invoke() = importStartOver(scope, error, keePassPassword, keyFile, step, vault)
}
