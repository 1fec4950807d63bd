// Stands in for the reactive-streams runtime, under the names the code uses: Schedulers (io and
// computation), backed by java.util.concurrent pools of daemon threads.
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** The background schedulers: io for blocking work (files, network), computation for CPU work. */
public final class IoScheduler {
    public static final RxScheduler IO = new Pool("rx-io", 8);
    private static final RxScheduler COMPUTATION =
            new Pool("rx-computation", Math.max(2, Runtime.getRuntime().availableProcessors()));

    private IoScheduler() {
    }

    public static RxScheduler io() {
        return IO;
    }

    public static RxScheduler get() {
        return IO;
    }

    public static RxScheduler worker() {
        return IO;
    }

    public static RxScheduler computation() {
        return COMPUTATION;
    }

    /** Timed operators (delays) run here, as they do on the computation pool. */
    public static RxScheduler timerScheduler() {
        return COMPUTATION;
    }

    public static RxScheduler instance() {
        return COMPUTATION;
    }

    /** A fixed pool of daemon threads; a task that throws is reported to its thread's handler. */
    private static final class Pool extends RxScheduler {
        private final ScheduledThreadPoolExecutor executor;

        Pool(String name, int threads) {
            AtomicInteger count = new AtomicInteger();
            executor = new ScheduledThreadPoolExecutor(threads, task -> {
                Thread thread = new Thread(task, name + "-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            });
            executor.setRemoveOnCancelPolicy(true);
        }

        @Override
        public CardSubscription schedule(Runnable task, long delay, TimeUnit unit) {
            Future<?> future = executor.schedule(() -> {
                try {
                    task.run();
                } catch (Throwable error) {
                    DefaultConsumers.report(error);
                }
            }, delay, unit);
            return new CardSubscription() {
                @Override
                public void dispose() {
                    future.cancel(false);
                }

                @Override
                public boolean isDisposed() {
                    return future.isDone();
                }
            };
        }
    }
}
