/*
 * Returns the metadata map given to the constructor for any key, ignoring the key itself.
 */
package com.prinonex.ui.screens

class WelcomeFlowMetadata(metadata: Map<String, Any>) : Function1<Any?, Map<String, Any>> {
  private val metadata: Map<String, Any>

  override fun invoke(key: Any?): Map<String, Any> = metadata

  init {
    this.metadata = metadata
  }
}
