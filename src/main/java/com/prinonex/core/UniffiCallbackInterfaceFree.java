/*
 * Declares a JNA callback that takes one long handle and returns nothing.
 */
package com.prinonex.core;

import com.sun.jna.Callback;

import unnamed.CallbackException;

public interface UniffiCallbackInterfaceFree extends Callback {
    void callback(long handle) throws CallbackException;
}
