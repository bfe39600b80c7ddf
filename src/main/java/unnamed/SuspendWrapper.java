/*
 * Continuation for a StateMachine's suspend code. Each resume stores the result, sets the top bit
 * of label, and re-enters owner.resumeWith with this object.
 */
package unnamed;

public final class SuspendWrapper extends ContinuationImpl {
    public int label;
    public Object result;
    public final StateMachine owner;

    public SuspendWrapper(StateMachine owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so a label of 2 becomes 0x80000002
        // and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumeWith(this);
    }
}
