/*
 * Holds one shared IndexedLambda, built with index 6, in a static field.
 */
package com.obvarel.core;

import unnamed.IndexedLambda;

public abstract class LockHolder implements FfiConverterRustBuffer {
    public static final IndexedLambda holder = new IndexedLambda((byte) 6);
}
