/*
 * Mutable data class for a login's id, title, username, websites, and flags for whether it has a
 * password and a one-time code.
 */
package com.prinonex.core

data class LoginIdentity(
    var id: String,
    var title: String,
    var username: String,
    var websites: List<String>,
    var hasPassword: Boolean,
    var hasOneTimeCode: Boolean
) {
    companion object
}
