/*
 * Wraps three Kotlin string helpers: suffix removal, trimming, and splitting on any of several
 * delimiters.
 */
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt under R8's names. */
public final class s62 {
   public static String M(String value, CharSequence suffix) {
      return StringsKt.removeSuffix(value, suffix);
   }

   public static CharSequence U(CharSequence value) {
      return StringsKt.trim(value);
   }

   public static List P(CharSequence value, String[] delimiters) {
      // false keeps the match case-sensitive and 0 places no limit on the parts, so "a,b" split on
      // "," gives [a, b].
      return StringsKt.split(value, delimiters, false, 0);
   }

   private s62() {}
}
