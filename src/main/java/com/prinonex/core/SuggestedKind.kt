/*
 * Enumerates the three kinds that SuggestedPassword records for a password.
 */
package com.prinonex.core

enum class SuggestedKind {
    STRONG,
    ALPHANUMERIC,
    PASSPHRASE;
    companion object
}
