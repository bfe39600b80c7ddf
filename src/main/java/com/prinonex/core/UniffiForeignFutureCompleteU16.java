/*
 * Declares a JNA callback taking callback data and a U16 result struct by value.
 */
package com.prinonex.core;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU16 extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultU16.UniffiByValue result);
}
