package unnamed;

import androidx.compose.foundation.layout.Arrangement;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Arrangement.Top and listOf under R8's names. */
public final class zp {
   public static final Arrangement.Vertical g = Arrangement.INSTANCE.getTop();

   public static <T> List<T> J(T[] values) {
      return CollectionsKt.listOf(values);
   }

   private zp() {}
}
