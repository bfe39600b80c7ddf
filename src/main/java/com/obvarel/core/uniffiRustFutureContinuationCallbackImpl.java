/*
 * Resumes a waiting Java continuation when native code signals on a polled future. The
 * continuation is taken out of RustCallStatusChecker.continuationMapLock under the given data key,
 * then resumed with the poll byte boxed as a Byte, unchanged.
 */
package com.obvarel.core;

import unnamed.FutureContinuation;
import unnamed.InternalException;

public final class uniffiRustFutureContinuationCallbackImpl implements UniffiRustFutureContinuationCallback {
    public static final uniffiRustFutureContinuationCallbackImpl INSTANCE = new uniffiRustFutureContinuationCallbackImpl();

    private uniffiRustFutureContinuationCallbackImpl() {
    }

    @Override // com.obvarel.core.UniffiRustFutureContinuationCallback
    public void callback(long data, byte poll) throws InternalException {
        FutureContinuation continuation = (FutureContinuation) RustCallStatusChecker.continuationMapLock.remove(data);
        continuation.resumeWith(Byte.valueOf(poll));
    }
}
