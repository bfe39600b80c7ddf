/*
 * Answers a native query about a Java SsoPrompt's stopped state. The prompt is found by handle in
 * LockHolder.holder and asked for a boolean, and that boolean is written as one byte into
 * uniffiOutReturn. An Exception on that path is reported through uniffiCallStatus instead, as code
 * 2 with the exception text in a new UTF-8 RustBuffer. uniffiOutReturn is then left unwritten,
 * because the second helper runs only after the first returns.
 */
package com.obvarel.core;

import com.sun.jna.ptr.ByteByReference;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;

import unnamed.ExceptionText;
import unnamed.InternalException;
import unnamed.SsoPrompt;
import unnamed.TextCharsets;
import unnamed.UnitValue;

public final class uniffiCallbackInterfaceSsoPrompt$stopped extends Object implements UniffiCallbackInterfaceSsoPromptMethod1 {
    public static final uniffiCallbackInterfaceSsoPrompt$stopped INSTANCE = new uniffiCallbackInterfaceSsoPrompt$stopped();

    private uniffiCallbackInterfaceSsoPrompt$stopped() {
        super();
    }

    private static final boolean callback$lambda$0(SsoPrompt prompt) {
        ((SsoPromptImpl) prompt).getClass();
        // Always fails; the caller reports it as an unexpected error
        throw null;
    }

    private static final UnitValue callback$lambda$1(ByteByReference uniffiOutReturn, boolean stopped) {
        // true is written as byte 1 and false as byte 0.
        uniffiOutReturn.setValue(stopped ? (byte) 1 : (byte) 0);
        return UnitValue.INSTANCE;
    }

    @Override // com.obvarel.core.UniffiCallbackInterfaceSsoPromptMethod1
    public void callback(long uniffiHandle, ByteByReference uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) throws CharacterCodingException, InternalException {
        // SsoPrompt handles live in LockHolder.holder, the same map that this interface's clone
        // and free callbacks use.
        Object uniffiObj = LockHolder.holder.get(uniffiHandle);
        SsoPrompt prompt = (SsoPrompt) uniffiObj;
        try {
            callback$lambda$1(uniffiOutReturn, callback$lambda$0(prompt));
        } catch (Exception e) {
            // Hand the failure message back to Rust in a freshly allocated buffer
            String message;
            try {
                message = ExceptionText.of(e);
            } catch (Throwable ignored) {
                message = "";
            }
            uniffiCallStatus.code = 2;
            // REPORT makes an unpaired surrogate in the message raise CharacterCodingException
            // rather than be replaced; that exception leaves callback after the code has already
            // been set.
            ByteBuffer encoded = TextCharsets.UTF_8.newEncoder().onMalformedInput(CodingErrorAction.REPORT).encode(CharBuffer.wrap(message));
            RustBufferCompanion companion = RustBuffer.Companion;
            long length = encoded.limit();
            companion.getClass();
            // The buffer is sized exactly to the encoded bytes, e.g. 4 for the message "boom", and
            // the whole encoded content is then copied in.
            RustBuffer.ByValue errorBuf = RustBufferCompanion.alloc(length);
            ByteBuffer target = errorBuf.asByteBuffer();
            target.put(encoded);
            uniffiCallStatus.error_buf = errorBuf;
        }
    }
}
