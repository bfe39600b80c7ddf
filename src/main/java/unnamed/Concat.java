package unnamed;

/** The three-part string concatenation R8 outlined. */
public final class Concat {
    private Concat() {}

    public static String of(String a, String b, String c) {
        return a + b + c;
    }
}
