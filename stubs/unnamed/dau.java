// Stands in for Guava's ListeningScheduledExecutorService under its shortened name.
package unnamed;

public interface dau extends SchedulingExecutor {
}
