package com.prinonex.core

/**
 * A passkey assertion. This contains no private signing material.
 */
public data class PasskeyAssertion(
    var credentialId: ByteArray,
    var userHandle: ByteArray,
    var authenticatorData: ByteArray,
    var signature: ByteArray,
) {
    /**
     * Generated equals and hashCode compare these ByteArray fields by reference, not by content.
     */
    companion object
}
