package unnamed;

import kotlin.UnsignedKt;

/** A long read as unsigned, as kotlin.ULong converts it. */
public final class Longs {
    private Longs() {}

    public static double unsignedToDouble(long value) {
        return UnsignedKt.ulongToDouble(value);
    }
}
