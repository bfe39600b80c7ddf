/*
 * Holds the app model and, each time it is invoked, asks it to add an account.
 */
package com.prinonex.ui.screens

import com.prinonex.model.AppModel

internal class AddAccountAction(private val receiver: AppModel) : () -> Unit {
    override fun invoke() {
        receiver.addAccount()
    }
}
