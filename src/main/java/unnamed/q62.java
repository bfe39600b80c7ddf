/*
 * Reads everything a reader holds into one string with Kotlin's readText.
 */
package unnamed;

import java.io.Reader;

import kotlin.io.TextStreamsKt;

/** kotlin.io.TextStreamsKt under R8's name. */
public final class q62 {
   public static String k(Reader reader) {
      return TextStreamsKt.readText(reader);
   }

   private q62() {}
}
