/*
 * Holds an email, fingerprint and trust value as mutable strings.
 */
package com.prinonex.core

data class PersonSummary(
    var email: String,
    var fingerprint: String,
    var trust: String,
)
