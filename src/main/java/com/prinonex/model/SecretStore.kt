package com.prinonex.model

/**
 * Stores secrets under a key, guarded by a [SecretProtection].
 *
 * The [reason] given to [read] and [write] is the text shown when the system
 * asks for authentication.
 */
interface SecretStore {
    /**
     * A null result means no secret is available under the key.
     */
    suspend fun read(key: String, title: String?, reason: String = "Use master password"): ByteArray?
    suspend fun write(key: String, value: ByteArray, protection: SecretProtection, reason: String?)
    fun has(key: String): Boolean
    /**
     * Only keys for which has returns true hold a secret.
     */
    fun remove(key: String)
}
