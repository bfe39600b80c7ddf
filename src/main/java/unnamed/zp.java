/*
 * Holds Arrangement.Top and list helpers: J turns an array into a list, o gives a collection's
 * size or 10 for other iterables, A gives the last index, and X adds IME padding.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

import androidx.compose.foundation.layout.Arrangement;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Arrangement.Top, listOf, collectionSizeOrDefault(10) and lastIndex under R8's names. */
public final class zp {
   public static final Arrangement.Vertical g = Arrangement.INSTANCE.getTop();

   public static <T> List<T> J(T[] values) {
      return CollectionsKt.listOf(values);
   }

   public static <T> int o(Iterable<? extends T> values) {
      return CollectionsKt.collectionSizeOrDefault(values, 10);
   }

   public static <T> int A(List<? extends T> values) {
      // The last index is the size minus one, so an empty list gives -1.
      return CollectionsKt.getLastIndex(values);
   }

   public static Modifier X(Modifier modifier) {
      return WindowInsetsPadding_androidKt.imePadding(modifier);
   }

   private zp() {}
}
