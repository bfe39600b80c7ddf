/*
 * Releases a handle from LockHolderBase.holder, the same map the SyncFolder method and clone
 * callbacks read from.
 */
package com.obvarel.core;

import unnamed.InternalException;
import unnamed.UniffiHandleMap;

public final class uniffiCallbackInterfaceSyncFolder$uniffiFree implements UniffiCallbackInterfaceFree {
    public static final uniffiCallbackInterfaceSyncFolder$uniffiFree INSTANCE = new uniffiCallbackInterfaceSyncFolder$uniffiFree();

    private uniffiCallbackInterfaceSyncFolder$uniffiFree() {
    }

    @Override // com.obvarel.core.UniffiCallbackInterfaceFree
    public void callback(long handle) throws InternalException {
        UniffiHandleMap handleMap = LockHolderBase.holder;
        // No check is made before removing, so an unknown handle is treated however remove treats
        // it.
        LockHolderBase.holder.remove(handle);
    }
}
