/*
 * Picks a background and ink colour pair for a name from one of two fixed eight-entry lists, one
 * light and one dark. The private constructor means only the companion's lists hold instances. The
 * function of hashes the name to an index and uses that index in whichever list the dark flag
 * selects, so switching mode keeps a name at the same position.
 */
package com.prinonex.ui.theme

import androidx.compose.ui.graphics.Color

data class TileColor private constructor(
    @get:JvmName("getBackground_0d7_KjU")
    val background: Color,
    @get:JvmName("getInk_0d7_KjU")
    val ink: Color,
) {
    companion object {
        private val light = listOf(
            TileColor(Color(0xFFDCEBE5), Color(0xFF1C4F43)),
            TileColor(Color(0xFFDFE7F6), Color(0xFF27478F)),
            TileColor(Color(0xFFF6E3DA), Color(0xFF96401F)),
            TileColor(Color(0xFFECE1F3), Color(0xFF5F3480)),
            TileColor(Color(0xFFF5ECD2), Color(0xFF7A5A0E)),
            TileColor(Color(0xFFDBEFF2), Color(0xFF1D5E6A)),
            TileColor(Color(0xFFF5DFE5), Color(0xFF8C2B47)),
            TileColor(Color(0xFFE5E8EA), Color(0xFF3D4A52)),
        )
        private val dark = listOf(
            TileColor(Color(0xFF1D3A32), Color(0xFF8FD3BC)),
            TileColor(Color(0xFF26386B), Color(0xFFA7BDF2)),
            TileColor(Color(0xFF3D2419), Color(0xFFF2B498)),
            TileColor(Color(0xFF33233F), Color(0xFFD3B2EC)),
            TileColor(Color(0xFF372D12), Color(0xFFE8CD7F)),
            TileColor(Color(0xFF17353B), Color(0xFF8FD1DC)),
            TileColor(Color(0xFF3B1D27), Color(0xFFF0A9BD)),
            TileColor(Color(0xFF262C30), Color(0xFFB9C4CB)),
        )

        fun of(name: String, dark: Boolean): TileColor {
            // Stable hash over the lowercased code points, so a name always maps to the same tile.
            var hash = 0
            // Int arithmetic wraps on overflow, and letter case is ignored. For "ab", hash becomes
            // 97, then 97*31+98 = 3105, and 3105 % 8 = 1 picks the second entry. An empty name
            // leaves hash at 0 and picks the first.
            name.lowercase().codePoints().forEach { hash = hash * 31 + it }
            val palette = if (dark) Companion.dark else Companion.light
            // Converting to UInt first keeps the index within 0 to size-1 when wrapping has made
            // hash negative. Int % would give a negative index and throw.
            return palette[(hash.toUInt() % palette.size.toUInt()).toInt()]
        }
    }
}
