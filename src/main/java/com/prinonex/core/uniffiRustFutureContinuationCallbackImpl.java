package com.prinonex.core;

import unnamed.xv;

public final class uniffiRustFutureContinuationCallbackImpl implements UniffiRustFutureContinuationCallback {
   public static final uniffiRustFutureContinuationCallbackImpl INSTANCE = new uniffiRustFutureContinuationCallbackImpl();

   private uniffiRustFutureContinuationCallbackImpl() {
   }

   @Override
   public void callback(long continuationHandle, byte pollResult) {
      // Removing the entry makes each continuation handle resume only once; a second call with the
      // same handle gets null and throws.
      xv continuation = (xv)PrinonexCoreKt.getUniffiContinuationHandleMap()
         .remove(continuationHandle);
      // The raw poll byte goes to the continuation, which reads what it means.
      continuation.resumeWith(pollResult);
   }
}
