/*
 * A suspendable block that, given a TaskScope, launches two ChildTask coroutines there in modes 1
 * and 2, both sharing the same EmptyHandler and EpochCounter. create copies the captured values
 * into a fresh instance and stores the scope in L$0. invoke runs that copy at once, so each call
 * works on its own instance.
 */
package unnamed;

public final class LaunchTask extends SuspendBlock implements Function2Lambda {
    public Object L$0;
    public final EmptyHandler $onEmpty;
    public final EpochCounter $epoch;

    public LaunchTask(EmptyHandler onEmpty, EpochCounter epoch, TaskContinuation $completion) {
        super(2, $completion);
        this.$onEmpty = onEmpty;
        this.$epoch = epoch;
    }

    @Override
    public final TaskContinuation create(Object value, TaskContinuation completion) {
        LaunchTask task = new LaunchTask(this.$onEmpty, this.$epoch, completion);
        task.L$0 = value;
        return task;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LaunchTask) create((TaskScope) scope, (TaskContinuation) completion))
                .invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object state) {
        // Rethrows if the block was resumed with a failure result, before any child is launched.
        ResultChecks.throwOnFailure(state);
        TaskScope scope = (TaskScope) this.L$0;
        EmptyHandler onEmpty = this.$onEmpty;
        EpochCounter epoch = this.$epoch;

        CommonKt.launch(scope, null, new ChildTask(onEmpty, epoch, null, (byte) 1), 1);
        return CommonKt.launch(scope, null, new ChildTask(onEmpty, epoch, null, (byte) 2), 1);
    }
}
