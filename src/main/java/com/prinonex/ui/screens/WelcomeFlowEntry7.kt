/*
 * Passes each key straight to pw.A and returns its result unchanged.
 */
package com.prinonex.ui.screens

import unnamed.pw

object WelcomeFlowEntry7 : Function1<Any?, Any?> {
  // Default argument of the entry builder, applied to the key.
  override fun invoke(key: Any?): Any? = pw.A(key)
}
