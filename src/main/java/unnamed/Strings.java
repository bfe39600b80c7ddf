package unnamed;

/** The two-part string concatenation R8 outlined. */
public final class Strings {
    private Strings() {}

    public static String concat(String a, String b) {
        return a + b;
    }
}
