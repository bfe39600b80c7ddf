package unnamed;

import kotlin.text.CharsKt;

/** kotlin.text.CharsKt under the name the decompiled Java calls it by. */
public final class Chars {
    private Chars() {}

    public static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }
}
