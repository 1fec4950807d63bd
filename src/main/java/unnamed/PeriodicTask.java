/*
 * Runnable that runs its task and then schedules itself again on the same executor after the same
 * delay, giving a fixed delay between runs.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

final class PeriodicTask implements Runnable {
    final Runnable task;
    final SchedulingExecutor executor;
    /**
     * Amount of delay measured in unit; despite the name it is not necessarily milliseconds.
     */
    final long delayMillis;
    final TimeUnit unit;

    public PeriodicTask(Runnable runnable, SchedulingExecutor scheduledExecutorService, long l, TimeUnit timeUnit) {
        task = runnable;
        executor = scheduledExecutorService;
        delayMillis = l;
        unit = timeUnit;
    }

    @Override
    public final void run() {
        // If the task throws, the exception leaves run before the reschedule, so no further runs
        // occur.
        task.run();
        long delay = delayMillis;

        SchedulingExecutor executorService = executor;
        TimeUnit timeUnit = unit;
        FutureChecks.ignoreResult(executorService.schedule(this, delay, timeUnit));
    }
}
