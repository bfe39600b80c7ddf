package com.prinonex.core

/** A stored passkey. */
data class PasskeySummary(
    var credentialId: ByteArray,
    var itemId: String,
    var title: String,
    var userName: String,
    var rpId: String,
    var userHandle: ByteArray,
)
