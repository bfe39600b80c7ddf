/*
 * Serves a native call that asks a Java SyncFolder for a list. The folder is found by handle in
 * LockHolderBase.holder. StringListConverter lowers the returned list into a RustBuffer, which is
 * stored in uniffiOutReturn. Any Exception on the way, including a CharacterCodingException from
 * lowering, is caught and reported through uniffiCallStatus as code 2, with the exception text
 * encoded as UTF-8 in a newly allocated RustBuffer.
 */
package com.obvarel.core;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.util.List;

import unnamed.ExceptionText;
import unnamed.InternalException;
import unnamed.SyncFolder;
import unnamed.TextCharsets;
import unnamed.UnitValue;

public final class uniffiCallbackInterfaceSyncFolder$list extends Object implements UniffiCallbackInterfaceSyncFolderMethod0 {
    public static final uniffiCallbackInterfaceSyncFolder$list INSTANCE = new uniffiCallbackInterfaceSyncFolder$list();

    private uniffiCallbackInterfaceSyncFolder$list() {
        super();
    }

    private static final List callback$lambda$0(SyncFolder folder) {
        ((SyncFolderImpl) folder).getClass();
        // Always fails; the caller reports it as an unexpected error
        throw null;
    }

    private static final UnitValue callback$lambda$1(RustBuffer uniffiOutReturn, List uniffiResult) throws CharacterCodingException {
        // Lowering happens only after the folder call returns, so uniffiOutReturn is set only on
        // success.
        uniffiOutReturn.setValue$core(StringListConverter.INSTANCE.lowerIntoRustBuffer(uniffiResult));
        return UnitValue.INSTANCE;
    }

    @Override // com.obvarel.core.UniffiCallbackInterfaceSyncFolderMethod0
    public void callback(long uniffiHandle, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) throws CharacterCodingException, InternalException {
        // SyncFolder handles come from LockHolderBase.holder, not from the LockHolder.holder used
        // for SsoPrompt; the lookup and cast are outside the try, so their failures propagate as
        // exceptions.
        Object uniffiObj = LockHolderBase.holder.get(uniffiHandle);
        SyncFolder folder = (SyncFolder) uniffiObj;
        try {
            callback$lambda$1(uniffiOutReturn, callback$lambda$0(folder));
        } catch (Exception e) {
            // Hand the failure message back to Rust in a freshly allocated buffer
            String message;
            try {
                // Falls back to an empty message if the text cannot be produced, so the status is
                // still written.
                message = ExceptionText.of(e);
            } catch (Throwable ignored) {
                message = "";
            }
            uniffiCallStatus.code = 2;
            ByteBuffer encoded = TextCharsets.UTF_8.newEncoder().onMalformedInput(CodingErrorAction.REPORT).encode(CharBuffer.wrap(message));
            RustBufferCompanion companion = RustBuffer.Companion;
            long length = encoded.limit();
            companion.getClass();
            RustBuffer.ByValue errorBuf = RustBufferCompanion.alloc(length);
            ByteBuffer target = errorBuf.asByteBuffer();
            target.put(encoded);
            // error_buf is assigned only after the copy completes, so a partly filled buffer is
            // never stored in the status.
            uniffiCallStatus.error_buf = errorBuf;
        }
    }
}
