@file:JvmName("SheetFacade")

package com.prinonex.autofill

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.prinonex.ui.components.block
import com.prinonex.ui.components.click

/** The bottom sheet over a dimmed scrim that dismisses on tap: a header with title, subtitle and close, then the content. */
@Composable
fun PrinonexSheet(title: String, subtitle: String?, onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) =
    SheetKt.PrinonexSheet(title, subtitle, click(onDismiss), block(content), currentComposer, 0)
