package com.prinonex.ui.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.vector.ImageVector
import com.prinonex.ui.theme.PrinonexIcons
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows one toast at a time; a new show() replaces the current one and restarts the timer.
 * [copy] is only called from [copied], which hands the text to it and then shows a toast.
 */
public class Toasts(
  private val scope: CoroutineScope,
  private val copy: (String) -> Unit,
) {
  private var hiding: Job? = null
  private var next: Long = 0L

  public var current: Toast? by mutableStateOf(null)
    private set

  public fun copied(text: String, label: String) {
    this.copy.invoke(text)
    this.show("$label copied", PrinonexIcons.INSTANCE.copy)
  }

  public fun show(text: String, icon: ImageVector = PrinonexIcons.INSTANCE.check) {
    // Cancelling first stops an older timer from clearing the toast that replaces it.
    this.hiding?.cancel()

    // A fresh id on every show() makes two toasts with the same text and icon compare unequal, so
    // observers see a new toast.
    this.current = Toast(text, icon, this.next++)
    this.hiding = scope.launch {
      // Each toast stays 2200 ms unless another show() arrives first.
      delay(2200L)
      current = null
    }
  }

  public data class Toast(
    public val text: String,
    public val icon: ImageVector,
    public val id: Long,
  )
}
