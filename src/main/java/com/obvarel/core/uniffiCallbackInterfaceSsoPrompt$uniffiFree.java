/*
 * Drops a handle from LockHolder.holder when native code releases it, the same map the SsoPrompt
 * method and clone callbacks read from.
 */
package com.obvarel.core;

import unnamed.InternalException;
import unnamed.UniffiHandleMap;

public final class uniffiCallbackInterfaceSsoPrompt$uniffiFree implements UniffiCallbackInterfaceFree {
    public static final uniffiCallbackInterfaceSsoPrompt$uniffiFree INSTANCE = new uniffiCallbackInterfaceSsoPrompt$uniffiFree();

    private uniffiCallbackInterfaceSsoPrompt$uniffiFree() {
    }

    @Override // com.obvarel.core.UniffiCallbackInterfaceFree
    public void callback(long handle) throws InternalException {
        UniffiHandleMap handleMap = LockHolder.holder;
        // Unlike clone, no check is made before removing, so an unknown handle is treated however
        // remove treats it.
        LockHolder.holder.remove(handle);
    }
}
