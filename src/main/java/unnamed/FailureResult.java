package unnamed;

/** The failed side of a runCatching, as the decompiled Java tests it with instanceof. */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
