/*
 * Continuation that re-enters StateHolder.process for its owner. On resumption it stores the
 * result and sets the sign bit of label, then passes itself to process as the continuation.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public StateHolder savedState;
    public Store savedStore;
    public Session savedSession;
    public RecordEntry savedRecord;
    public Object result;
    public int label;
    public final StateHolder owner;

    public ResumeContinuation(StateHolder state, ContinuationRef completion) {
        super(completion);
        this.owner = state;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return StateHolder.process(this.owner, null, this);
    }
}
