package com.prinonex.model

/**
 * A URL paired with a code. [spacedCode] is a six-character code formatted "123 456";
 * any other code is returned unchanged.
 */
data class SsoStep(val url: String, val code: String) {
    /**
     * Only an exact length of six is split three and three; "123456" becomes "123 456", shorter or
     * longer codes stay as given.
     */
    val spacedCode: String
        get() = if (code.length == 6) "${code.take(3)} ${code.takeLast(3)}" else code
}
