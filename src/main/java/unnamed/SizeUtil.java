package unnamed;

/** R8 outline: the sum of a list of sizes. */
public final class SizeUtil {
    private SizeUtil() {
    }

    public static long sum(Iterable<?> sizes) {
        return ListSums.sumLongs(sizes);
    }
}
