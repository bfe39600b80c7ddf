/*
 * Calls back on the receiver cast to BackStack, and any other type throws ClassCastException.
 */
package com.prinonex.ui.screens

import unnamed.BackStack

internal class WelcomeFlowBack4(private val receiver: Any) : Function0<Unit> {
  override fun invoke(): Unit = back(receiver as BackStack)
}
