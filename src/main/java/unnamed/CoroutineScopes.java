package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** The app's scope: a supervisor job on the main thread. */
public final class CoroutineScopes {
    private CoroutineScopes() {}

    public static CoroutineScope create() {
        return CoroutineScopeKt.MainScope();
    }
}
