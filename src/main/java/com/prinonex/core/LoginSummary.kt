/*
 * Mutable login record with a single site string, a quality string, and flags for password,
 * one-time code and passkey.
 */
package com.prinonex.core

data class LoginSummary(
    var id: String,
    var title: String,
    var username: String,
    var site: String,
    var quality: String,
    var hasOneTimeCode: Boolean,
    var hasPassword: Boolean,
    var hasPasskey: Boolean
) {
    companion object
}
