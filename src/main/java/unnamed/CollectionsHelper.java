package unnamed;

import java.util.Set;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt under the name the decompiled Java calls it by. */
public final class CollectionsHelper {
    private CollectionsHelper() {}

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }
}
