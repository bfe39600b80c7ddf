/*
 * Executor-style dispatcher for blocking work that forwards every task to a view of the shared
 * scheduler with limited parallelism. The limit comes from the kotlinx.coroutines.io.parallelism
 * system property and defaults to the larger of 64 and the processor count, so 8 processors give
 * 64 and 96 give 96. execute goes through dispatchOn with an empty context, and close always
 * throws.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class IoDispatcher extends ExecutorDispatcher implements Executor {
    public static final IoDispatcher instance = new IoDispatcher();
    public static final DispatcherBase limitedDispatcher;

    static {
        Scheduler scheduler = Scheduler.instance;
        int availableProcessors = SystemProps.cpuCount;
        // At least 64 threads, more on machines with more processors.
        int maxParallelism = 64 >= availableProcessors ? 64 : availableProcessors;
        limitedDispatcher = scheduler.limitedParallelism(
                SystemProperties.systemProp("kotlinx.coroutines.io.parallelism", maxParallelism, 12));
    }

    @Override
    public final void close() {
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    @Override
    public final void execute(Runnable task) {
        dispatchOn(EmptyContext.instance, task);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }

    @Override
    public final void dispatch(CoroutineCtx context, Runnable task) {
        limitedDispatcher.dispatch(context, task);
    }
}
