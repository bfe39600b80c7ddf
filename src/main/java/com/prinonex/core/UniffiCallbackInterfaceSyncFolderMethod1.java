/*
 * JNA callback shape with a path buffer passed by value, a RustBuffer out-parameter passed by
 * pointer, and a call status.
 */
package com.prinonex.core;

import com.sun.jna.Callback;

import java.nio.charset.CharacterCodingException;

import unnamed.CallbackException;

public interface UniffiCallbackInterfaceSyncFolderMethod1 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue path, RustBuffer outReturn, UniffiRustCallStatus uniffiCallStatus) throws CharacterCodingException, CallbackException;
}
