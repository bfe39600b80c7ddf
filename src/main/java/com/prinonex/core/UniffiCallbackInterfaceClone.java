/*
 * Declares a JNA callback that maps one long handle to another long.
 */
package com.prinonex.core;

import com.sun.jna.Callback;

import unnamed.CallbackException;

public interface UniffiCallbackInterfaceClone extends Callback {
    long callback(long handle) throws CallbackException;
}
