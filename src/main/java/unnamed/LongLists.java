package unnamed;

/** R8 outline: the sum of a list of sizes. */
public final class LongLists {
    private LongLists() {
    }

    public static long sum(Iterable<Long> sizes) {
        return ListSums.sumLongs(sizes);
    }
}
