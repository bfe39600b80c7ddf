package unnamed;

/** A long written as unsigned, as kotlin.ULong writes it. */
public final class Numbers {
    private Numbers() {}

    public static String unsignedToString(long value) {
        return Long.toUnsignedString(value);
    }
}
