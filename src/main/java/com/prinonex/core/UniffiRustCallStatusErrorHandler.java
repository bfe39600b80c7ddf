package com.prinonex.core;

/**
 * Turns the error buffer of a failed call into the error value.
 */
public interface UniffiRustCallStatusErrorHandler<E> {
   /**
    * The handler takes the error buffer and must free it or consume it while lifting.
    */
   public abstract E lift(RustBuffer.ByValue errorBuf);
}
