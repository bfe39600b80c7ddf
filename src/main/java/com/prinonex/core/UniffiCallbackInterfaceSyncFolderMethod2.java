/*
 * JNA callback shape with path and data buffers passed by value, a byte result through
 * ByteByReference, and a call status.
 */
package com.prinonex.core;

import com.sun.jna.Callback;
import com.sun.jna.ptr.ByteByReference;

import java.nio.charset.CharacterCodingException;

import unnamed.CallbackException;

public interface UniffiCallbackInterfaceSyncFolderMethod2 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue path, RustBuffer.ByValue data, ByteByReference outReturn, UniffiRustCallStatus uniffiCallStatus) throws CharacterCodingException, CallbackException;
}
