/*
 * Fallback for unhandled screen keys that always throws an IllegalStateException naming the key.
 */
package com.prinonex.ui.screens

object WelcomeFlowUnknownScreen : Function1<Any?, Nothing> {
  override fun invoke(screen: Any?): Nothing = throw IllegalStateException("Unknown screen $screen")
}
