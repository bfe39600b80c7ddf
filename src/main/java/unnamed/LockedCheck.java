package unnamed;

import com.prinonex.PrinonexApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The application's lambdas that R8 merged into one class; the kind picks the body. */
public final class LockedCheck implements Function0<Unit> {
    private final PrinonexApplication app;
    private final byte kind;

    public LockedCheck(PrinonexApplication app, byte kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 24:
                return PrinonexApplication.onLocked(app);
            default:
                throw new IllegalStateException("no lambda of kind " + kind);
        }
    }
}
