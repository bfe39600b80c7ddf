/*
 * Three kotlin.text helpers as static methods for Java; split matches the delimiters
 * case-sensitively with limit 0, so every piece comes back, empty ones included.
 */
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt under the name the decompiled Java calls it by. */
public final class Texts {
    private Texts() {}

    public static boolean isBlank(CharSequence value) {
        return StringsKt.isBlank(value);
    }

    public static String removeSuffix(String value, CharSequence suffix) {
        return StringsKt.removeSuffix(value, suffix);
    }

    public static List<String> split(CharSequence value, String[] delimiters) {
        return StringsKt.split(value, delimiters, false, 0);
    }
}
