/*
 * Serves a native call into a Java SsoPrompt's show method, which receives a verification URL and
 * a user code as Rust buffers. The prompt is found by handle in LockHolder.holder. The two buffers
 * are lifted to strings, and the prompt's result passes through a second helper that only yields
 * the unit value. Any Exception on that path becomes an error status instead: code 2, plus the
 * exception text encoded as UTF-8 in a newly allocated RustBuffer.
 */
package com.obvarel.core;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;

import unnamed.ExceptionText;
import unnamed.InternalException;
import unnamed.SsoPrompt;
import unnamed.TextCharsets;
import unnamed.UnitValue;

public final class uniffiCallbackInterfaceSsoPrompt$show extends Object implements UniffiCallbackInterfaceSsoPromptMethod0 {
    public static final uniffiCallbackInterfaceSsoPrompt$show INSTANCE = new uniffiCallbackInterfaceSsoPrompt$show();

    private uniffiCallbackInterfaceSsoPrompt$show() {
        super();
    }

    private static final UnitValue callback$lambda$0(SsoPrompt prompt, RustBuffer.ByValue verificationUrlBuffer, RustBuffer.ByValue userCodeBuffer) {
        // Both buffers are lifted before the prompt is touched, so their conversion runs even when
        // the prompt call then fails.
        StringConverter.liftString(verificationUrlBuffer);
        StringConverter.liftString(userCodeBuffer);
        ((SsoPromptImpl) prompt).getClass();
        // Always fails; the caller reports it as an unexpected error
        throw null;
    }

    private static final UnitValue callback$lambda$1(UnitValue result) {
        return UnitValue.INSTANCE;
    }

    @Override  // com.obvarel.core.UniffiCallbackInterfaceSsoPromptMethod0
    public void callback(long uniffiHandle, RustBuffer.ByValue verificationUrlBuffer, RustBuffer.ByValue userCodeBuffer, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) throws CharacterCodingException, InternalException {
        // The lookup and cast sit outside the try, so a failure here leaves callback as a thrown
        // exception rather than as a status written into uniffiCallStatus.
        Object uniffiObj = LockHolder.holder.get(uniffiHandle);
        SsoPrompt prompt = (SsoPrompt) uniffiObj;
        try {
            callback$lambda$1(callback$lambda$0(prompt, verificationUrlBuffer, userCodeBuffer));
        } catch (Exception e) {
            // Hand the failure message back to Rust in a freshly allocated buffer
            String message;
            try {
                // If producing the text itself throws, an empty message is used so the error
                // status is still filled in.
                message = ExceptionText.of(e);
            } catch (Throwable ignored) {
                message = "";
            }
            // The code is set before encoding, so if encode throws CharacterCodingException the
            // status keeps this code with no error_buf, and the exception leaves callback.
            uniffiCallStatus.code = 2;
            ByteBuffer encoded = TextCharsets.UTF_8.newEncoder().onMalformedInput(CodingErrorAction.REPORT).encode(CharBuffer.wrap(message));
            RustBufferCompanion companion = RustBuffer.Companion;
            // limit is the encoded byte count, not the char count: the message "é" is one char but
            // two UTF-8 bytes, so a 2-byte buffer is allocated.
            long length = encoded.limit();
            companion.getClass();
            RustBuffer.ByValue errorBuf = RustBufferCompanion.alloc(length);
            ByteBuffer target = errorBuf.asByteBuffer();
            target.put(encoded);
            uniffiCallStatus.error_buf = errorBuf;
        }
    }
}
