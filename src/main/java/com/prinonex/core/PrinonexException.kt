/*
 * Defines the error types the core reports, each of the five subclasses holding a reason string.
 * The companion ErrorHandler lets the Rust call layer turn a returned error buffer into one of
 * these exceptions.
 */
package com.prinonex.core

import com.prinonex.core.FfiConverterTypePrinonexError.INSTANCE as FfiConverterTypePrinonexError

/**
 * Errors the core reports, each carrying the reason it gave.
 */
public sealed class PrinonexException : Exception() {
    
    public class Locked(
        public val reason: kotlin.String
    ) : PrinonexException() {
        /**
         * Built from reason on each read, so a reason of "x" gives the message "reason=x". The
         * other subclasses do the same.
         */
        override val message: kotlin.String
            get() = "reason=${reason}"
    }
    
    public class Message(
        public val reason: kotlin.String
    ) : PrinonexException() {
        override val message: kotlin.String
            get() = "reason=${reason}"
    }
    
    public class Offline(
        public val reason: kotlin.String
    ) : PrinonexException() {
        override val message: kotlin.String
            get() = "reason=${reason}"
    }
    
    public class SignedOut(
        public val reason: kotlin.String
    ) : PrinonexException() {
        override val message: kotlin.String
            get() = "reason=${reason}"
    }
    
    public class WrongCredentials(
        public val reason: kotlin.String
    ) : PrinonexException() {
        override val message: kotlin.String
            get() = "reason=${reason}"
    }
    

    public companion object ErrorHandler : UniffiRustCallStatusErrorHandler<PrinonexException> {
        /**
         * The converter decodes the buffer and picks which subclass comes back.
         */
        override fun lift(error_buf: RustBuffer.ByValue): PrinonexException = FfiConverterTypePrinonexError.lift(error_buf)
    }

}
