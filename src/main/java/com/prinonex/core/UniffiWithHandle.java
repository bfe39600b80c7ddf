/*
 * Stateless singleton: no members beyond INSTANCE and a private constructor.
 */
package com.prinonex.core;

public final class UniffiWithHandle {
   public static final UniffiWithHandle INSTANCE = new UniffiWithHandle();

   private UniffiWithHandle() {
   }
}
