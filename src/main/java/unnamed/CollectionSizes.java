package unnamed;

import kotlin.collections.CollectionsKt;

/** R8 outline: the expected size of a collection, 10 when it is not one. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int sizeOrDefault(Iterable<?> values) {
        return CollectionsKt.collectionSizeOrDefault(values, 10);
    }

    public static int collectionSizeOrDefault(Iterable<?> values) {
        return sizeOrDefault(values);
    }
}
