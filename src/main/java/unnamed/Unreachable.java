package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** The failure of a `when` that covers every case, which R8 outlined. */
public final class Unreachable {
    private Unreachable() {}

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
