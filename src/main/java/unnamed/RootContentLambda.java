/*
 * Wraps the main window's root composable as a (Composer, changed) function. Each instance keeps
 * an application and a kind code, and invoking it switches on that code.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.prinonex.MainActivity;
import com.prinonex.PrinonexApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The main window's composable lambdas that R8 merged into one class; the kind picks the body. */
public final class RootContentLambda implements Function2<Composer, Integer, Unit> {
    private final PrinonexApplication app;
    private final byte kind;

    public RootContentLambda(PrinonexApplication app, byte kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        switch (kind) {
            // Kind 21 renders MainActivity.rootContent with the stored application. Any other kind
            // fails only when invoked, not when the object is constructed.
            case 21:
                return MainActivity.rootContent(app, composer, changed);
            default:
                throw new IllegalStateException("no lambda of kind " + kind);
        }
    }
}
