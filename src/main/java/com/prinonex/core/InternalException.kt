package com.prinonex.core

import unnamed.CallbackException

/** A broken contract between the bindings and the native library, or a panic on its side. */
class InternalException(message: String) : CallbackException(message)
