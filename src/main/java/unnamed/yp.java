package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** CollectionsKt's joinToString, take and drop under R8's names. */
public final class yp {
   /** joinToString with the separator; prefix, postfix and transform are left at their defaults. */
   public static String o0(Iterable values, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform,
         int mask) {
      return CollectionsKt.joinToString(values, separator, "", "", -1, "...", null);
   }

   public static List w0(Iterable values, int count) {
      return CollectionsKt.take(values, count);
   }

   public static List h0(int count, Iterable values) {
      return CollectionsKt.drop(values, count);
   }

   private yp() {}
}
