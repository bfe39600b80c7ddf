@file:JvmName("ThemeFacades")

package com.prinonex.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Kotlin-callable forms of the theme's Java bodies (ThemeKt, PrinonexMarkKt, TypeKt): each calls its body.

/** A composable lambda in the compiled form the Java bodies take. */
@Suppress("UNCHECKED_CAST")
internal fun (@Composable () -> Unit).compiled() = this as Function2<Composer, Int, Unit>

/** Dark mode follows the system unless darkTheme is set. */
@Composable
fun PrinonexTheme(darkTheme: Boolean? = null, content: @Composable () -> Unit) =
    ThemeKt.PrinonexTheme(darkTheme, content.compiled(), currentComposer, 0, 0)

/** The shield glyph on its gradient tile. */
@Composable
fun PrinonexMark(modifier: Modifier = Modifier, size: Dp = 32.dp) =
    PrinonexMarkKt.PrinonexMark_rAjV9yQ(modifier, size.value, currentComposer, 0, 0)

val Sora: FontFamily get() = TypeKt.getSora()

val JetBrainsMono: FontFamily get() = TypeKt.getJetBrainsMono()

val MonoBody: TextStyle get() = TypeKt.getMonoBody()
