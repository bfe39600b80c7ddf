/*
 * Declares an empty final class; UniffiRustCallStatus keeps one instance as Companion.
 */
package com.obvarel.core;

public final class RustCallStatusCompanion {}
