package com.prinonex.ui.screens;

/**
 * A chosen file: its name and contents.
 */
final class Chosen {
   private final String name;
   /**
    * The array is stored and returned as given, without copying, so changes through either
    * reference are visible to both.
    */
   private final byte[] data;

   public Chosen(String name, byte[] data) {
      this.name = name;
      this.data = data;
   }

   public final byte[] getData() {
      return data;
   }

   public final String getName() {
      return name;
   }
}
