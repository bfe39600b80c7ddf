/*
 * JNA callback shape with a handle, message and loginUrl buffers passed by value, a raw out
 * pointer and a call status; it mirrors the arguments of the native show method.
 */
package com.prinonex.core;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

import java.nio.charset.CharacterCodingException;

import unnamed.CallbackException;

public interface UniffiCallbackInterfaceSsoPromptMethod0 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue message, RustBuffer.ByValue loginUrl, Pointer outReturn, UniffiRustCallStatus uniffiCallStatus) throws CharacterCodingException, CallbackException;
}
