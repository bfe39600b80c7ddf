/*
 * Native callback that receives a future handle and its poll result.
 */
package com.prinonex.core;

import com.sun.jna.Callback;

public interface UniffiRustFutureContinuationCallback extends Callback {
      public void callback(long rustFutureHandle, byte pollResult);
   }
