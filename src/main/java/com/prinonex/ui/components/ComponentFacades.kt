@file:JvmName("ComponentFacades")

package com.prinonex.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.prinonex.ui.theme.compiled
import unnamed.AppState
import unnamed.Content

// Kotlin-callable forms of the components' Java bodies: each calls its body with the current composer.

/** A tinted message box; ERROR notices are announced as a live region. */
@Composable
fun Notice(text: String, modifier: Modifier = Modifier, tone: Tone = Tone.INFO, trailing: (@Composable () -> Unit)? = null) =
    NoticeKt.Notice(text, modifier, tone, trailing?.compiled(), currentComposer, 0, 0)

/** A click handler in the form the Java bodies compare: the same handler gives the same value. */
@Composable
private fun click(onClick: () -> Unit) = remember(onClick) { Content(onClick) }

/** Filled accent button at full width. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    ButtonsKt.PrimaryButton(text, click(onClick), modifier, enabled, currentComposer, 0, 0)

/** Outlined button at full width. */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    ButtonsKt.SecondaryButton(text, click(onClick), modifier, enabled, currentComposer, 0, 0)

/** Text-only button; an unspecified tint is the accent. */
@Composable
fun QuietButton(
    text: String, onClick: () -> Unit, modifier: Modifier = Modifier, tint: Color = Color.Unspecified, enabled: Boolean = true,
) = ButtonsKt.QuietButton_uDo3WH8(text, click(onClick), modifier, tint.value.toLong(), enabled, currentComposer, 0, 0)

/** Filled button that shows a spinner and busyLabel, and takes no click, while working. */
@Composable
fun WorkButton(
    text: String, working: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, busyLabel: String? = null,
    enabled: Boolean = true,
) = ButtonsKt.WorkButton(text, working, click(onClick), modifier, busyLabel, enabled, currentComposer, 0, 0)

/** Icon-only button; an unspecified tint is the muted text colour. */
@Composable
fun IconAction(
    icon: ImageVector, description: String, onClick: () -> Unit, modifier: Modifier = Modifier, tint: Color = Color.Unspecified,
    enabled: Boolean = true,
) = ButtonsKt.IconAction_FHprtrg(
    AppState(icon), description, click(onClick), modifier, tint.value.toLong(), enabled, currentComposer, 0, 0,
)
