// Stands in for Guava's ListeningScheduledExecutorService (also named SchedulingExecutor and dau).
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public interface ListeningScheduledExecutorService extends ScheduledExecutorService, TaskExecutor {
}
