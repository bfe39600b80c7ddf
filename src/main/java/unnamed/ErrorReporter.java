package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** R8 throw outlines: a `when` that matched no branch, and a failed check. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatched() {
        report();
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
