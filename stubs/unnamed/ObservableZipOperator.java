// Stands in for the reactive-streams runtime, under the names the code uses: Flowable delay.
package unnamed;

import java.util.concurrent.TimeUnit;

/** Delivers each signal of source on scheduler, delay later. */
public final class ObservableZipOperator extends RxStream {
    public ObservableZipOperator(RxStream source, long delay, TimeUnit unit, RxScheduler scheduler) {
        super(new RxTimeout(source, delay, unit, scheduler));
    }
}
