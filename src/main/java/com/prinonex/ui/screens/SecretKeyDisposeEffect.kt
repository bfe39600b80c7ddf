/*
 * Clears the secret-key state to null through setSecretKey whenever Compose disposes the effect,
 * including when its keys change.
 */
package com.prinonex.ui.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

// Forgets the revealed secret key when the screen leaves the composition.
class SecretKeyDisposeEffect(
    private val secretKey: MutableState<*>,
) : DisposableEffectResult {
    override fun dispose() {
        setSecretKey(secretKey, null)
    }
}
