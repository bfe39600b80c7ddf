package com.prinonex.core

/** Shown while the core waits for a single sign-on in the browser. */
interface SsoPrompt {
    fun show(url: String, code: String)

    /** True once the person gave up waiting. */
    fun stopped(): Boolean

    companion object
}
