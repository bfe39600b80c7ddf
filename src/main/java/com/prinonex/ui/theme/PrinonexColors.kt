package com.prinonex.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Each color is named by role, so one instance per theme can be swapped without touching callers.
 * isDark lets consumers pick theme-dependent values such as TileColor.of.
 */
data class PrinonexColors(
    val accent: Color,
    val accentPressed: Color,
    val onAccent: Color,
    val accentSurface: Color,
    val page: Color,
    val card: Color,
    val inset: Color,
    val border: Color,
    val text: Color,
    val textMuted: Color,
    val textFaint: Color,
    val danger: Color,
    val dangerSurface: Color,
    val success: Color,
    val successSurface: Color,
    val warning: Color,
    val warningSurface: Color,
    val infoSurface: Color,
    val isDark: Boolean,
)
