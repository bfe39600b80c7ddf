package com.prinonex.core

/** A passkey just made: what the relying party receives, and the item that keeps it. */
class CreatedPasskey(
    var credentialId: ByteArray,
    var attestationObject: ByteArray,
    var itemId: String,
) {
    companion object
}
