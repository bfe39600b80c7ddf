@file:JvmName("ComponentFacades")

package com.prinonex.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.prinonex.ui.theme.compiled

// Kotlin-callable forms of the components' Java bodies: each calls its body with the current composer.

/** A tinted message box; ERROR notices are announced as a live region. */
@Composable
fun Notice(text: String, modifier: Modifier = Modifier, tone: Tone = Tone.INFO, trailing: (@Composable () -> Unit)? = null) =
    NoticeKt.Notice(text, modifier, tone, trailing?.compiled(), currentComposer, 0, 0)
