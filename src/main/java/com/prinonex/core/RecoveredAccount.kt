/*
 * Pairs a secret key with a recovery code, both mutable strings.
 */
package com.prinonex.core

data class RecoveredAccount(
    var secretKey: String,
    var recoveryCode: String,
)
