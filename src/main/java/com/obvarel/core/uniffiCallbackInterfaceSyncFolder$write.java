/*
 * Serves a native write on a Java SyncFolder, given a name and a byte payload as Rust buffers. The
 * folder is found by handle in LockHolderBase.holder. The name bytes are copied, decoded as UTF-8
 * and freed, and ByteArrayConverter lifts the payload to a byte array. The folder's boolean result
 * is stored as one byte in uniffiOutReturn. Any Exception along the way becomes code 2 in
 * uniffiCallStatus, with the exception text in a new UTF-8 RustBuffer.
 */
package com.obvarel.core;

import com.sun.jna.ptr.ByteByReference;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

import unnamed.ExceptionText;
import unnamed.InternalException;
import unnamed.SyncFolder;
import unnamed.TextCharsets;
import unnamed.UnitValue;

public final class uniffiCallbackInterfaceSyncFolder$write implements UniffiCallbackInterfaceSyncFolderMethod2 {
    public static final uniffiCallbackInterfaceSyncFolder$write INSTANCE = new uniffiCallbackInterfaceSyncFolder$write();

    private uniffiCallbackInterfaceSyncFolder$write() {
    }

    private static final boolean callback$lambda$0(SyncFolder folder, RustBuffer.ByValue nameBytesBuffer, RustBuffer.ByValue bytesBuffer) {
        // The name is decoded and its buffer freed; the decoded text is not used
        try {
            // The name length is narrowed to int to size the copy, so a 3-byte name yields a
            // 3-byte array; a len beyond Integer.MAX_VALUE wraps.
            byte[] byteArray = new byte[(int) nameBytesBuffer.len];
            ByteBuffer source = nameBytesBuffer.asByteBuffer();
            source.get(byteArray);
            Charset charset = TextCharsets.UTF_8;
            new String(byteArray, charset);
        } finally {
            RustBufferCompanion companion = RustBuffer.Companion;
            companion.getClass();
            // Freed in finally before the payload is lifted, so the name buffer is released even
            // if copying throws.
            RustBufferCompanion.free(nameBytesBuffer);
        }
        // The payload is lifted only after the name step completes; if that step throws, this line
        // is never reached.
        byte[] bytes = (byte[]) ByteArrayConverter.INSTANCE.lift(bytesBuffer);
        ((SyncFolderImpl) folder).getClass();
        // Always fails; the caller reports it as an unexpected error
        throw null;
    }

    private static final UnitValue callback$lambda$1(ByteByReference uniffiOutReturn, boolean uniffiResult) {
        // true becomes byte 1 and false becomes byte 0, and this happens only after the folder
        // call returns.
        uniffiOutReturn.setValue(uniffiResult ? (byte) 1 : (byte) 0);
        return UnitValue.INSTANCE;
    }

    @Override // com.obvarel.core.UniffiCallbackInterfaceSyncFolderMethod2
    public void callback(long uniffiHandle, RustBuffer.ByValue nameBytesBuffer, RustBuffer.ByValue bytesBuffer, ByteByReference uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) throws CharacterCodingException, InternalException {
        Object uniffiObj = LockHolderBase.holder.get(uniffiHandle);
        SyncFolder folder = (SyncFolder) uniffiObj;
        try {
            callback$lambda$1(uniffiOutReturn, callback$lambda$0(folder, nameBytesBuffer, bytesBuffer));
        } catch (Exception e) {
            // Hand the failure message back to Rust in a freshly allocated buffer
            String message;
            try {
                message = ExceptionText.of(e);
            } catch (Throwable ignored) {
                message = "";
            }
            uniffiCallStatus.code = 2;
            // Each failure builds its own encoder, so concurrent callbacks share no encoder state;
            // an unpaired surrogate in the message raises CharacterCodingException out of callback
            // after the code is set.
            ByteBuffer encoded = TextCharsets.UTF_8.newEncoder().onMalformedInput(CodingErrorAction.REPORT).encode(CharBuffer.wrap(message));
            RustBufferCompanion companion = RustBuffer.Companion;
            long length = encoded.limit();
            companion.getClass();
            RustBuffer.ByValue errorBuf = RustBufferCompanion.alloc(length);
            ByteBuffer target = errorBuf.asByteBuffer();
            target.put(encoded);
            uniffiCallStatus.error_buf = errorBuf;
        }
    }
}
