package unnamed;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** kotlin.ranges.RangesKt under the name the decompiled Java calls it by. */
public final class RangesHelper {
    private RangesHelper() {}

    public static IntRange until(int from, int to) {
        return RangesKt.until(from, to);
    }
}
