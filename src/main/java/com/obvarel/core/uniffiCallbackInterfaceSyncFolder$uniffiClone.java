/*
 * Duplicates a handle in LockHolderBase.holder for native code: the object behind it is looked up
 * and inserted again. The handle that insert yields is returned, and the original handle stays
 * registered.
 */
package com.obvarel.core;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.InternalException;
import unnamed.UniffiHandleMap;

public final class uniffiCallbackInterfaceSyncFolder$uniffiClone implements UniffiCallbackInterfaceClone {
    public static final uniffiCallbackInterfaceSyncFolder$uniffiClone INSTANCE = new uniffiCallbackInterfaceSyncFolder$uniffiClone();

    private uniffiCallbackInterfaceSyncFolder$uniffiClone() {
    }

    @Override // com.obvarel.core.UniffiCallbackInterfaceClone
    public long callback(long handle) throws InternalException {
        UniffiHandleMap handleMap = LockHolderBase.holder;
        Object obj = ((ConcurrentHashMap) handleMap.map).get(handle);
        // A handle absent from the map is rejected with InternalException before anything is
        // inserted.
        if (obj == null) {
            throw new InternalException("UniffiHandleMap.clone: Invalid handle");
        }
        return handleMap.insert(obj);
    }
}
