package com.prinonex.core;

/** Error handler for calls that declare no error type: any CALL_ERROR is unexpected. */
public final class UniffiNullRustCallStatusErrorHandler implements UniffiRustCallStatusErrorHandler<InternalException> {
   /**
    * Stateless, so one shared instance serves every call that has no error type.
    */
   public static final UniffiNullRustCallStatusErrorHandler INSTANCE = new UniffiNullRustCallStatusErrorHandler();

   private UniffiNullRustCallStatusErrorHandler() {
   }

   @Override
   public InternalException lift(RustBuffer.ByValue errorBuf) {
      // The error buffer is freed before returning, since no caller will read it.
      RustBuffer.Companion.free$core(errorBuf);
      // Any error on such a call means the native side broke its contract.
      return new InternalException("Unexpected CALL_ERROR");
   }
}
