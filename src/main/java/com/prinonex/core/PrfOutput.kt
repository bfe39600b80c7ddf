package com.prinonex.core

/** Output of a WebAuthn `prf` evaluation; the second result is optional. */
data class PrfOutput(var first: ByteArray, var second: ByteArray?)
