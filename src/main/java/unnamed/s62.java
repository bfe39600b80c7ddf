package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt under R8's names. */
public final class s62 {
   public static String M(String value, CharSequence suffix) {
      return StringsKt.removeSuffix(value, suffix);
   }

   public static CharSequence U(CharSequence value) {
      return StringsKt.trim(value);
   }

   private s62() {}
}
