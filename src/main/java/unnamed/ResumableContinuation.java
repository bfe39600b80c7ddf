/*
 * Continuation that tracks a single int decision field, updated atomically through Unsafe at the
 * offset found in the static block. On resume, x loops: state 0 is swapped to 2 by
 * compare-and-swap and the call returns, state 1 resumes the wrapped continuation h via wo2.L with
 * the value converted by b10.C, and any other state goes to c.r with "Already resumed". w
 * delegates to x.
 */
package unnamed;

import sun.misc.Unsafe;

public final class ResumableContinuation extends dv1 {
    public static final long STATE_OFFSET;
    private volatile int _decision$volatile;

    static {
        try {
            // The offset is looked up by field name, so renaming _decision$volatile would fail
            // class initialisation; any error is rethrown unchanged.
            STATE_OFFSET = wf.a.objectFieldOffset(ResumableContinuation.class.getDeclaredField("_decision$volatile"));
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public ResumableContinuation(xv continuation, yw context) {
        super(continuation, context);
    }

    @Override // unnamed.dv1
    public final void w(Object obj) {
        x(obj);
    }

    @Override // unnamed.dv1
    public final void x(Object obj) {
        Unsafe unsafe;
        long offset;
        do {
            unsafe = wf.a;
            offset = STATE_OFFSET;
            int decision = unsafe.getIntVolatile(this, offset);
            if (decision != 0) {
                if (decision == 1) {
                    wo2.L(fx.H(this.h), b10.C(obj));
                    return;
                }
                c.r("Already resumed");
                return;
            }
        } while (!unsafe.compareAndSwapInt(this, offset, 0, 2));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
