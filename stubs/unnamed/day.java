// Stands in for Guava's MoreExecutors.listeningDecorator of a ScheduledExecutorService: submitted
// tasks come back as futures that take listeners; running, scheduling and shutdown go to the delegate.
package unnamed;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Tasks submitted here become dbk futures that the delegate runs, but schedule and the fixed-rate
 * and fixed-delay calls return the delegate's own ScheduledFuture, not a listenable one as Guava's
 * decorator does.
 */
public final class day extends AbstractExecutorService implements dau {
    private final ScheduledExecutorService delegate;

    public day(ScheduledExecutorService delegate) {
        if (delegate == null) {
            throw new NullPointerException();
        }
        this.delegate = delegate;
    }

    @Override
    protected RunnableFuture newTaskFor(Callable callable) {
        return dbk.h(callable);
    }

    @Override
    protected RunnableFuture newTaskFor(Runnable runnable, Object value) {
        return dbk.h(Executors.callable(runnable, value));
    }

    @Override
    public DataSource submit(Callable task) {
        return (DataSource) super.submit(task);
    }

    @Override
    public DataSource submit(Runnable task) {
        return (DataSource) super.submit(task);
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }

    @Override
    public ScheduledFuture schedule(Runnable command, long delay, TimeUnit unit) {
        return delegate.schedule(command, delay, unit);
    }

    @Override
    public ScheduledFuture schedule(Callable callable, long delay, TimeUnit unit) {
        return delegate.schedule(callable, delay, unit);
    }

    @Override
    public ScheduledFuture scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        return delegate.scheduleAtFixedRate(command, initialDelay, period, unit);
    }

    @Override
    public ScheduledFuture scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        return delegate.scheduleWithFixedDelay(command, initialDelay, delay, unit);
    }

    @Override
    public void shutdown() {
        delegate.shutdown();
    }

    @Override
    public List shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }
}
