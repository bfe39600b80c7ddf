/*
 * Binds importOpen to a fixed current step and to the screen's mutable holders, so a no-argument
 * call runs it with them.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.MutableState
import com.prinonex.model.VaultModel
import kotlinx.coroutines.CoroutineScope

/**
 * current is captured once at construction, while the holders keep changing.
 */
private class ImportOpenAction(private val current: ImportStep, private val scope: CoroutineScope, private val keePassPassword: MutableState<String>, private val keyFile: MutableState<String?>, private val error: MutableState<String?>, private val step: MutableState<ImportStep?>, private val vault: VaultModel, private val encrypted: MutableState<Boolean>) : () -> Unit {
  override operator fun invoke() = importOpen(current, scope, keePassPassword, keyFile, error, step, vault, encrypted)
}
