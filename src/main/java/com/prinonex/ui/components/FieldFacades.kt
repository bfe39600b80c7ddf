@file:JvmName("FieldFacades")

package com.prinonex.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

// Kotlin-callable forms of the fields' Java bodies: each calls its body with the current composer.

/**
 * A labelled outlined field whose keyboard, masking and lines follow kind; onDone, when given, is the keyboard's
 * Done action (otherwise the keyboard offers Next).
 */
@Composable
fun FormField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    kind: FieldKind = FieldKind.PLAIN,
    onDone: (() -> Unit)? = null,
    enabled: Boolean = true,
) = FieldsKt.FormField(label, value, onValueChange, modifier, placeholder, kind, onDone, enabled, currentComposer, 0, 0)

/** Small muted hint text under a field. */
@Composable
fun FieldHint(text: String, modifier: Modifier = Modifier) = FieldsKt.FieldHint(text, modifier, currentComposer, 0, 0)
