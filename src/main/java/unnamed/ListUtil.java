package unnamed;

import java.util.List;

/** R8 outline: records one more size. */
public final class ListUtil {
    private ListUtil() {
    }

    public static void addLong(long size, List<? super Long> sizes) {
        sizes.add(size);
    }
}
