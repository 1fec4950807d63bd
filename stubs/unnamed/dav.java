// Stands in for Guava's rejection-propagating executor: a task the delegate refuses fails the future.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class dav implements Executor {
    private final Executor delegate;
    private final cze future;

    public dav(Executor delegate, cze future) {
        this.delegate = delegate;
        this.future = future;
    }

    @Override
    public void execute(Runnable command) {
        try {
            delegate.execute(command);
        } catch (RejectedExecutionException e) {
            future.setException(e);
        }
    }
}
