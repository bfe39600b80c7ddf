/*
 * Declares a JNA callback taking callback data and an F32 result struct by value.
 */
package com.prinonex.core;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteF32 extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultF32.UniffiByValue result);
}
