package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text's startsWith under the name the decompiled Java calls it by. */
public final class StringPrefixes {
    private StringPrefixes() {}

    public static boolean startsWith(String value, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(value, prefix, ignoreCase);
    }
}
