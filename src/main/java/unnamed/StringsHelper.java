package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt under the name the decompiled Java calls it by. */
public final class StringsHelper {
    private StringsHelper() {}

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
