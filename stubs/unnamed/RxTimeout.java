// Stands in for the reactive-streams runtime, under the names the code uses: Observable delay.
package unnamed;

import java.util.concurrent.TimeUnit;

/** Delivers each signal of source on scheduler, in order, delay later (no delay if none is given). */
public final class RxTimeout extends RxObservable {
    private final RxObservable delayed;

    public RxTimeout(RxObservableSource source, TimeUnit unit, RxScheduler scheduler) {
        this(source, 0L, unit, scheduler);
    }

    public RxTimeout(RxObservableSource source, long delay, TimeUnit unit, RxScheduler scheduler) {
        RxPreconditions.requireNonNull(unit, "unit is null");
        RxPreconditions.requireNonNull(scheduler, "scheduler is null");
        delayed = relay(source, observer -> new Scheduled(observer, scheduler, delay, unit));
    }

    @Override
    protected void subscribeActual(RxObserver observer) {
        delayed.subscribe(observer);
    }
}
