package com.prinonex.core

/**
 * The data class's generated toString includes the password as plain text.
 */
public data class LoginCredentials (
    /**
     * The account username.
     */
    var `username`: kotlin.String,
    /**
     * The account password.
     */
    var `password`: kotlin.String
) {
    companion object
}
