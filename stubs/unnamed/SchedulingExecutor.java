// Stands in for Guava's ListeningScheduledExecutorService under another rewritten name.
package unnamed;

public interface SchedulingExecutor extends ListeningScheduledExecutorService {
}
