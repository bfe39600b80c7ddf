/*
 * Adapts an AsyncFontLoad into a typeface result. Readiness reads the state's ready flag, and the
 * value is read from its value state on every call.
 */
package unnamed;

public final class CachedFontResult implements TypefaceResult, ReadableState {
    public final AsyncFontLoad state;

    public CachedFontResult(AsyncFontLoad state) {
        this.state = state;
    }

    @Override
    public final boolean isReady() {
        return this.state.ready;
    }

    @Override
    public final Object getValue() {
        return this.state.valueState.getValue();
    }
}
