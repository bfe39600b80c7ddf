/*
 * Lists three theme values; the empty companion allows companion extension functions.
 */
package com.prinonex.core

enum class Theme {
    SYSTEM,
    LIGHT,
    DARK;
    companion object
}
