// Stands in for the reactive-streams runtime, under the names the code uses: the blocking observer
// behind blockingGet / blockingFirst.
package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * Opens (count 0) on the first value, an error or completion, and keeps what came. The caller
 * awaits it, then reads value or error.
 */
public final class BlockingWaiter extends CountDownLatch implements RxObserver, CardSubscription {
    public Object value;
    public Throwable error;
    public CardSubscription subscription;
    public volatile boolean cancelled;

    public BlockingWaiter() {
        super(1);
    }

    @Override
    public void onSubscribe(CardSubscription subscription) {
        this.subscription = subscription;
        if (cancelled) {
            subscription.dispose();
        }
    }

    @Override
    public void onNext(Object next) {
        if (getCount() != 0) {
            value = next;
            subscription.dispose();
            countDown();
        }
    }

    @Override
    public void onError(Throwable failure) {
        if (getCount() != 0) {
            error = failure;
            countDown();
        }
    }

    @Override
    public void onComplete() {
        countDown();
    }

    /** Stops waiting for the source. */
    @Override
    public void dispose() {
        cancelled = true;
        CardSubscription current = subscription;
        if (current != null) {
            current.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return cancelled;
    }
}
