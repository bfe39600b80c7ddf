package com.obvarel.core;

import unnamed.NativeObjectApi;

public abstract class NativeObject implements NativeObjectApi, AutoCloseable {
    // Handle of the native object behind this instance.
    public abstract long getHandle();
}
