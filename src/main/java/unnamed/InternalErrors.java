package unnamed;

/** R8 throw outlines for values the bindings cannot read. */
public final class InternalErrors {
    private InternalErrors() {
    }

    public static void fail(String message) {
        throw new RuntimeException(message);
    }

    public static void raise(String message) {
        fail(message);
    }
}
