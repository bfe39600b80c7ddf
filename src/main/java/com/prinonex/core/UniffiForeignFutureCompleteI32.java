/*
 * Declares a JNA callback taking callback data and an I32 result struct by value.
 */
package com.prinonex.core;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteI32 extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultI32.UniffiByValue result);
}
