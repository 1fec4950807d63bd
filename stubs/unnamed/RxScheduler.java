// Stands in for the reactive-streams runtime, under the names the code uses: a Scheduler.
package unnamed;

import java.util.concurrent.TimeUnit;

/** Runs tasks on some thread: a pool (IoScheduler) or the main looper (AndroidScheduler). */
public abstract class RxScheduler {
    /** Runs task once after delay; disposing the result before it starts cancels it. */
    public abstract CardSubscription schedule(Runnable task, long delay, TimeUnit unit);
}
