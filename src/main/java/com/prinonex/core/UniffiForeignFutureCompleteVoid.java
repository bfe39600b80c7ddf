/*
 * Declares a JNA callback taking callback data and a void result struct by value.
 */
package com.prinonex.core;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteVoid extends Callback {
    void callback(long callbackData, UniffiForeignFutureResultVoid.UniffiByValue result);
}
