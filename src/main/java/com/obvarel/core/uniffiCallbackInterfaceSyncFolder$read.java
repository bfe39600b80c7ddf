/*
 * Serves a native read on a Java SyncFolder, given a name as a raw UTF-8 RustBuffer. The folder is
 * found by handle in LockHolderBase.holder. The name bytes are copied out, decoded and freed, and
 * PayloadEnumConverter lowers the folder's PayloadEnum result into uniffiOutReturn. An Exception
 * from any of these steps becomes code 2 in uniffiCallStatus, with the exception text placed in a
 * new UTF-8 RustBuffer.
 */
package com.obvarel.core;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

import unnamed.ExceptionText;
import unnamed.InternalException;
import unnamed.PayloadEnum;
import unnamed.SyncFolder;
import unnamed.TextCharsets;
import unnamed.UnitValue;

public final class uniffiCallbackInterfaceSyncFolder$read implements UniffiCallbackInterfaceSyncFolderMethod1 {
    public static final uniffiCallbackInterfaceSyncFolder$read INSTANCE = new uniffiCallbackInterfaceSyncFolder$read();

    private uniffiCallbackInterfaceSyncFolder$read() {
    }

    private static final PayloadEnum callback$lambda$0(SyncFolder folder, RustBuffer.ByValue nameBytesBuffer) {
        // The name is decoded and its buffer freed; the decoded text is not used
        try {
            // len is cast to int to size the array: a 5-byte name gives a 5-byte array, while a
            // len above Integer.MAX_VALUE wraps in the cast.
            byte[] byteArray = new byte[(int) nameBytesBuffer.len];
            ByteBuffer source = nameBytesBuffer.asByteBuffer();
            // get copies from the buffer's current position until the whole array is filled.
            source.get(byteArray);
            Charset charset = TextCharsets.UTF_8;
            // new String with a Charset replaces malformed UTF-8 rather than throwing, so bad name
            // bytes do not fail at this step.
            new String(byteArray, charset);
        } finally {
            RustBufferCompanion companion = RustBuffer.Companion;
            companion.getClass();
            // Because this runs in finally, the name buffer is released on every path out of the
            // try, including when the copy throws, and always before the folder is touched.
            RustBufferCompanion.free(nameBytesBuffer);
        }
        ((SyncFolderImpl) folder).getClass();
        // Always fails; the caller reports it as an unexpected error
        throw null;
    }

    private static final UnitValue callback$lambda$1(RustBuffer uniffiOutReturn, PayloadEnum uniffiResult) throws CharacterCodingException {
        // Reached only when the folder call returns, so uniffiOutReturn is left alone on failure.
        uniffiOutReturn.setValue$core(PayloadEnumConverter.INSTANCE.lowerIntoRustBuffer(uniffiResult));
        return UnitValue.INSTANCE;
    }

    @Override // com.obvarel.core.UniffiCallbackInterfaceSyncFolderMethod1
    public void callback(long uniffiHandle, RustBuffer.ByValue nameBytesBuffer, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) throws CharacterCodingException, InternalException {
        Object uniffiObj = LockHolderBase.holder.get(uniffiHandle);
        SyncFolder folder = (SyncFolder) uniffiObj;
        try {
            callback$lambda$1(uniffiOutReturn, callback$lambda$0(folder, nameBytesBuffer));
        } catch (Exception e) {
            // Hand the failure message back to Rust in a freshly allocated buffer
            String message;
            try {
                message = ExceptionText.of(e);
            } catch (Throwable ignored) {
                message = "";
            }
            uniffiCallStatus.code = 2;
            // A fresh encoder is built for each failure, so concurrent callbacks share no encoder
            // state; REPORT turns an unpaired surrogate into a CharacterCodingException that
            // escapes callback.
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
