package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Kotlin's mapCapacity and Map.getValue under R8's names; F takes the key first, as R8 left it. */
public final class v41 {
   public static int L(int expectedSize) {
      return MapsKt.mapCapacity(expectedSize);
   }

   public static <K, V> V F(K key, Map<K, ? extends V> map) {
      return MapsKt.getValue(map, key);
   }

   private v41() {}
}
