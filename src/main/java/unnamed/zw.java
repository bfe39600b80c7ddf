package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

/** Compose's mutableStateOf (with its structural policy, which R8 dropped) and mutableStateListOf under R8's names. */
public final class zw {
   public static <T> MutableState<T> G(T value) {
      return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
   }

   public static <T> SnapshotStateList<T> F(T[] elements) {
      return SnapshotStateKt.mutableStateListOf(elements);
   }

   private zw() {}
}
