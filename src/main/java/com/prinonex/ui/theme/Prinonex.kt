package com.prinonex.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The Kotlin source of Prinonex.java (its compiled form is the same `getColors(Composer, int)` on INSTANCE), so
 * Kotlin callers write `Prinonex.colors.accent`. Outside any PrinonexTheme it returns the light palette.
 */
object Prinonex {
    val colors: PrinonexColors
        @Composable
        @ReadOnlyComposable
        get() = ThemeKt.LocalPrinonexColors.current as PrinonexColors
}
