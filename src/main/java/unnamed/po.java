/*
 * Exposes Kotlin's UTF-8 charset as a static constant.
 */
package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** kotlin.text.Charsets under R8's name. */
public final class po {
   public static final Charset a = Charsets.UTF_8;

   private po() {}
}
