package unnamed;

import kotlin.collections.CollectionsKt;

/** R8 outline: the sum of a list of sizes. */
public final class ListSums {
    private ListSums() {
    }

    public static long sumLongs(Iterable<Long> sizes) {
        return CollectionsKt.sumOfLong(sizes);
    }
}
