/*
 * Closed set of cases, so a when over Door can be exhaustive; only Recover carries data, an email
 * and a server.
 */
package com.prinonex.ui.screens

sealed interface Door {
    data object Welcome : Door

    data object LogIn : Door

    data object Device : Door

    data object Connector : Door

    data object Folder : Door

    data object Local : Door

    data class Recover(val email: String, val server: String) : Door

    data object Create : Door
}
