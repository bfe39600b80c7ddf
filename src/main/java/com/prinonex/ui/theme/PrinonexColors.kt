/*
 * Holds one set of theme colours and a dark-mode flag, with each role (accent, page, card, text,
 * danger, success, warning and their surfaces) as a Compose Color. Kotlin code builds it from
 * Color values through the primary constructor. Java callers use the secondary constructor
 * instead, passing each colour as a raw Long whose bits become the Color unchanged, plus a final
 * argument that must be null.
 */
package com.prinonex.ui.theme

import androidx.compose.ui.graphics.Color

data class PrinonexColors(
    @get:JvmName("getAccent_0d7_KjU")
    val accent: Color,
    @get:JvmName("getAccentPressed_0d7_KjU")
    val accentPressed: Color,
    @get:JvmName("getOnAccent_0d7_KjU")
    val onAccent: Color,
    @get:JvmName("getAccentSurface_0d7_KjU")
    val accentSurface: Color,
    @get:JvmName("getPage_0d7_KjU")
    val page: Color,
    @get:JvmName("getCard_0d7_KjU")
    val card: Color,
    @get:JvmName("getInset_0d7_KjU")
    val inset: Color,
    @get:JvmName("getBorder_0d7_KjU")
    val border: Color,
    @get:JvmName("getText_0d7_KjU")
    val text: Color,
    @get:JvmName("getTextMuted_0d7_KjU")
    val textMuted: Color,
    @get:JvmName("getTextFaint_0d7_KjU")
    val textFaint: Color,
    @get:JvmName("getDanger_0d7_KjU")
    val danger: Color,
    @get:JvmName("getDangerSurface_0d7_KjU")
    val dangerSurface: Color,
    @get:JvmName("getSuccess_0d7_KjU")
    val success: Color,
    @get:JvmName("getSuccessSurface_0d7_KjU")
    val successSurface: Color,
    @get:JvmName("getWarning_0d7_KjU")
    val warning: Color,
    @get:JvmName("getWarningSurface_0d7_KjU")
    val warningSurface: Color,
    @get:JvmName("getInfoSurface_0d7_KjU")
    val infoSurface: Color,
    val isDark: Boolean,
) {
    /** The constructor as Java calls it (PaletteKt): each colour as its packed value. */
    constructor(
        accent: Long,
        accentPressed: Long,
        onAccent: Long,
        accentSurface: Long,
        page: Long,
        card: Long,
        inset: Long,
        border: Long,
        text: Long,
        textMuted: Long,
        textFaint: Long,
        danger: Long,
        dangerSurface: Long,
        success: Long,
        successSurface: Long,
        warning: Long,
        warningSurface: Long,
        infoSurface: Long,
        isDark: Boolean,
        unused: Nothing?,
    ) : this(
        Color(accent.toULong()),
        Color(accentPressed.toULong()),
        Color(onAccent.toULong()),
        Color(accentSurface.toULong()),
        Color(page.toULong()),
        Color(card.toULong()),
        Color(inset.toULong()),
        Color(border.toULong()),
        Color(text.toULong()),
        Color(textMuted.toULong()),
        Color(textFaint.toULong()),
        Color(danger.toULong()),
        Color(dangerSurface.toULong()),
        Color(success.toULong()),
        Color(successSurface.toULong()),
        Color(warning.toULong()),
        Color(warningSurface.toULong()),
        Color(infoSurface.toULong()),
        isDark,
    )
}
