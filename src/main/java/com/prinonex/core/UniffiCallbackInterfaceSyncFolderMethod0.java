/*
 * JNA callback shape with a handle, a plain RustBuffer out-parameter that JNA passes by pointer,
 * and a call status.
 */
package com.prinonex.core;

import com.sun.jna.Callback;

import java.nio.charset.CharacterCodingException;

import unnamed.CallbackException;

public interface UniffiCallbackInterfaceSyncFolderMethod0 extends Callback {
    void callback(long uniffiHandle, RustBuffer outReturn, UniffiRustCallStatus uniffiCallStatus) throws CharacterCodingException, CallbackException;
}
