/*
 * Casts the receiver to AppModel and calls cancelAddingAccount, and other types throw
 * ClassCastException.
 */
package com.prinonex.ui.screens

import com.prinonex.model.AppModel

internal class WelcomeScreenCancelAddingAccount(private val receiver: Any) : Function0<Unit> {
  override fun invoke(): Unit = (receiver as AppModel).cancelAddingAccount()
}
