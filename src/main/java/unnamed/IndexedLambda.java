/*
 * A no-argument function whose result is chosen by the byte passed at construction.
 */
package unnamed;

import com.prinonex.core.UniffiLib;

import kotlin.jvm.functions.Function0;

/** R8-merged lambda class; case 6 builds the bindings' shared cleaner. */
public final class IndexedLambda implements Function0<Object> {
    private final byte index;

    public IndexedLambda(byte index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        // Only index 6 yields a value; any other index throws on invoke, not at construction.
        if (index == 6) {
            return UniffiLib.createCleaner();
        }
        throw new IllegalStateException("no lambda " + index);
    }
}
