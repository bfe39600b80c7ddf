/*
 * Declares a JNA callback that takes a long data value and a byte poll result.
 */
package com.obvarel.core;

import com.sun.jna.Callback;

import unnamed.CallbackException;

public interface UniffiRustFutureContinuationCallback extends Callback {
    void callback(long data, byte pollResult) throws CallbackException;
}
