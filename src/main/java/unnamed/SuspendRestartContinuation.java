/*
 * Keeps the resume state of a suspended owner.a call and re-enters that call when resumed, passing
 * itself as the continuation.
 */
package unnamed;

public final class SuspendRestartContinuation extends yv {
    public int label;
    public Object result;
    public Object savedValue;
    public aq0 savedBlock;
    public int savedCount;
    public int savedIndex;
    public final ct owner;

    public SuspendRestartContinuation(ct destination, yv continuation) {
        super(continuation);
        this.owner = destination;
    }

    @Override
    public final Object invokeSuspend(Object continued) {
        this.result = continued;
        // the sign bit marks the call as a resumption
        this.label |= -Integer.MIN_VALUE;
        return this.owner.a(null, null, this);
    }
}
