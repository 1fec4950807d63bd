package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * The executor on which the logging registry runs its background tasks.
 */
public final class TaskRunner {
    public final ExecutorService executor;

    public TaskRunner(ExecutorService executor) {
        executor.getClass();
        this.executor = executor;
    }
}
