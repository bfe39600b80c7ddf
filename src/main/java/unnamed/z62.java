/*
 * Repeats a string a given number of times, taking the count first, and tests a prefix with
 * optional case folding.
 */
package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt under R8's names. */
public final class z62 {
   public static String u(int count, CharSequence value) {
      // A count of 3 with "ab" gives "ababab".
      return StringsKt.repeat(value, count);
   }

   public static boolean w(String value, String prefix, boolean ignoreCase) {
      return StringsKt.startsWith(value, prefix, ignoreCase);
   }

   private z62() {}
}
