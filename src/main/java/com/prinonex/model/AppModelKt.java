/*
 * Holds one private long constant for the model package.
 */
package com.prinonex.model;

public final class AppModelKt {
    private static final long PICKER_GRACE = 300000L;
}
