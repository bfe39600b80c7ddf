/*
 * Resumes a suspended Kotlin call when the native side signals a future: the continuation is
 * removed from the handle map by its handle and resumed with the poll byte, so each handle is used
 * up on its first callback.
 */
package com.prinonex.core;

import kotlin.coroutines.Continuation;

public final class uniffiRustFutureContinuationCallbackImpl implements UniffiRustFutureContinuationCallback {
   public static final uniffiRustFutureContinuationCallbackImpl INSTANCE = new uniffiRustFutureContinuationCallbackImpl();

   private uniffiRustFutureContinuationCallbackImpl() {
   }

   @Override
   public void callback(long continuationHandle, byte pollResult) {
      Continuation continuation = (Continuation)PrinonexCoreKt.getUniffiContinuationHandleMap()
         .remove(continuationHandle);
      continuation.resumeWith(pollResult);
   }
}
