// Stand-in for the sequential executor of the proto data store (like Guava's ExecutionSequencer).
package unnamed;

import java.util.concurrent.Executor;

/** Runs submitted steps one after another, each after the previous one has finished. */
public final class Dispatcher {
    public final Executor executor;
    public final Object lock = new Object();
    private DataSource last = AppUtils.immediateFuture(null);

    public Dispatcher(Executor executor) {
        this.executor = executor;
    }

    public DataSource dispatch(AsyncTransform step, Executor stepExecutor) {
        synchronized (lock) {
            DataSource previous = DataSourceOps.withFallback(last, failure -> null, InlineExecutor.INSTANCE);
            last = DataSourceOps.transformAsync(previous, step, stepExecutor);
            return last;
        }
    }
}
