package unnamed;

/** R8 outline: the sum of a list of sizes. */
public final class LongCollections {
    private LongCollections() {
    }

    public static long sum(Iterable<?> sizes) {
        return ListSums.sumLongs(sizes);
    }
}
