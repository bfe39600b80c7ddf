/*
 * Four tone constants; getEntries returns one entries object, built once when the enum is loaded.
 */
package com.prinonex.ui.components;

import kotlin.enums.EnumEntries;

import unnamed.uw;

public enum Tone {
   INFO,
   SUCCESS,
   WARNING,
   ERROR;

   private static final EnumEntries<Tone> $ENTRIES = uw.m(values());

   public static EnumEntries<Tone> getEntries() {
      return $ENTRIES;
   }
}
