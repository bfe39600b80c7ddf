package com.obvarel.core;

import unnamed.NativeResourceApi;

public abstract class NativeResource implements NativeResourceApi, AutoCloseable {
    // Handle of the native object behind this instance.
    public abstract long getHandle();
}
