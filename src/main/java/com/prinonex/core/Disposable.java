/*
 * Declares a single destroy operation and, on the Companion singleton, a helper that destroys many
 * objects at once, reaching one level into lists, maps and other iterables.
 */
package com.prinonex.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public interface Disposable {
   Disposable.Companion Companion = Disposable.Companion.$$INSTANCE;

   void destroy();

   public static final class Companion {

      static final Disposable.Companion $$INSTANCE;

      static {
         Disposable.Companion companion = new Disposable.Companion();
         $$INSTANCE = companion;
      }

      private Companion() {
      }

      // Destroys each value that is Disposable, or the Disposable elements of a list, map or other iterable.
      public final void destroy(Object... values) {
         values.getClass();
         for (Object value : values) {
            // The checks run in this order, so a value that is itself Disposable is destroyed but
            // its elements are not; null values and other types are skipped, and nested
            // collections are not descended into.
            if (value instanceof Disposable) {
               ((Disposable)value).destroy();
            } else if (value instanceof ArrayList) {
               int size = ((Collection)value).size();

               // An ArrayList is read by index, while a map is walked by its values only, never
               // its keys.
               for (int i = 0; i < size; ++i) {
                  Object item = ((ArrayList)value).get(i);
                  if (item instanceof Disposable) {
                     ((Disposable)item).destroy();
                  }
               }
            } else if (value instanceof Map) {
               for (Object it : ((Map)value).values()) {
                  if (it instanceof Disposable) {
                     ((Disposable)it).destroy();
                  }
               }
            } else if (value instanceof Iterable) {
               for (Object it : (Iterable)value) {
                  if (it instanceof Disposable) {
                     ((Disposable)it).destroy();
                  }
               }
            }
         }
      }
   }
}
