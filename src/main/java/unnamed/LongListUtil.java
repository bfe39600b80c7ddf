package unnamed;

/** R8 outline: the sum of a list of sizes. */
public final class LongListUtil {
    private LongListUtil() {
    }

    public static long sum(Iterable<?> sizes) {
        return ListSums.sumLongs(sizes);
    }
}
