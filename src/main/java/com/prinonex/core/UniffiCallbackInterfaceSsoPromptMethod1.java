/*
 * JNA callback shape with a handle, a byte result written through ByteByReference, and a call
 * status struct.
 */
package com.prinonex.core;

import com.sun.jna.Callback;
import com.sun.jna.ptr.ByteByReference;

import java.nio.charset.CharacterCodingException;

import unnamed.CallbackException;

public interface UniffiCallbackInterfaceSsoPromptMethod1 extends Callback {
    void callback(long uniffiHandle, ByteByReference outReturn, UniffiRustCallStatus uniffiCallStatus) throws CharacterCodingException, CallbackException;
}
