/*
 * Declares a JNA callback taking callback data and a U32 result struct by value.
 */
package com.prinonex.core;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU32 extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultU32.UniffiByValue result);
}
