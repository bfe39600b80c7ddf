package unnamed;

/** R8 outline: the expected size of a collection, 10 when it is not one. */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static int sizeOf(Iterable<?> values) {
        return CollectionSizes.sizeOrDefault(values);
    }
}
