package unnamed;

/** R8 outline: the sum of a list of sizes. */
public final class ListSums {
    private ListSums() {
    }

    public static long sumLongs(Iterable<?> sizes) {
        long sum = 0L;
        for (Object size : sizes) {
            sum += ((Number) size).longValue();
        }
        return sum;
    }
}
