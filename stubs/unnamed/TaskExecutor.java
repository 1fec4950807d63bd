// Stands in for Guava's ListeningExecutorService: submit gives futures that take listeners.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public interface TaskExecutor extends ExecutorService {
    @Override
    DataSource submit(Callable task);

    @Override
    DataSource submit(Runnable task);
}
