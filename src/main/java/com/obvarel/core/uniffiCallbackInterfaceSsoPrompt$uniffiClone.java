/*
 * Duplicates a handle held in LockHolder.holder when native code asks for a copy: the object
 * behind the handle is looked up and registered again under whatever handle insert yields.
 */
package com.obvarel.core;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.InternalException;
import unnamed.UniffiHandleMap;

public final class uniffiCallbackInterfaceSsoPrompt$uniffiClone implements UniffiCallbackInterfaceClone {
    public static final uniffiCallbackInterfaceSsoPrompt$uniffiClone INSTANCE = new uniffiCallbackInterfaceSsoPrompt$uniffiClone();

    private uniffiCallbackInterfaceSsoPrompt$uniffiClone() {
    }

    @Override // com.obvarel.core.UniffiCallbackInterfaceClone
    public long callback(long handle) throws InternalException {
        UniffiHandleMap handleMap = LockHolder.holder;
        // The map is read directly, so a missing handle shows up as null and is rejected before
        // anything is inserted.
        Object obj = ((ConcurrentHashMap) handleMap.map).get(handle);
        if (obj == null) {
            throw new InternalException("UniffiHandleMap.clone: Invalid handle");
        }
        // The original handle stays registered; both handles now refer to the same object.
        return handleMap.insert(obj);
    }
}
