@file:JvmName("ItemFacades")

package com.prinonex.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.prinonex.core.ItemSummary
import com.prinonex.ui.theme.MonoBody
import com.prinonex.ui.theme.PrinonexColors

// Kotlin-callable forms of ItemsKt's Java bodies: each calls its body with the current composer.

/** One item: tile, title (starred when a favourite), subtitle or kind, and optionally its vault. */
@Composable
fun ItemRow(
    item: ItemSummary, onClick: () -> Unit, modifier: Modifier = Modifier, showVault: Boolean = false, onLongClick: (() -> Unit)? = null,
) = ItemsKt.ItemRow(item, onClick, modifier, showVault, onLongClick, currentComposer, 0, 0)

/** A square tile: the site's logo, else a login's initial, else the kind's icon. */
@Composable
fun ItemTile(kind: String, title: String, modifier: Modifier = Modifier, size: Dp = 40.dp, site: String = "") =
    ItemsKt.ItemTile_hGBTI10(kind, title, modifier, size.value, site, currentComposer, 0, 0)

/** A secret shown with digits, letters and symbols in their colours. */
@Composable
fun SecretText(text: String, modifier: Modifier = Modifier, style: TextStyle = MonoBody) =
    ItemsKt.SecretText(text, modifier, style, currentComposer, 0, 0)

/** Twelve bullets in place of a hidden secret, read out as "Hidden". */
@Composable
fun HiddenSecret(modifier: Modifier = Modifier) = ItemsKt.HiddenSecret(modifier, currentComposer, 0, 0)

/** Digits in the accent colour, letters in the text colour, the rest in the warning colour. */
fun coloured(text: String, colors: PrinonexColors): AnnotatedString = ItemsKt.coloured(text, colors)
