// Stands in for the reactive-streams runtime, under the names the code uses: Observable takeUntil.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Passes on source's values until other sends a value or completes; then the result completes. */
public final class TakeUntilObservable extends RxObservable {
    private final RxObservableSource source;
    private final RxObservableSource other;

    public TakeUntilObservable(RxObservableSource source, RxObservableSource other) {
        this.source = source;
        this.other = other;
    }

    @Override
    protected void subscribeActual(RxObserver observer) {
        Until until = new Until(observer);
        observer.onSubscribe(until);
        other.subscribe(until.stopper);
        if (!until.isDisposed()) {
            source.subscribe(until);
        }
    }

    private static final class Until extends Relay {
        private final AtomicReference<Object> otherSubscription = new AtomicReference<>();

        final RxObserver stopper = new RxObserver() {
            @Override
            public void onSubscribe(CardSubscription subscription) {
                Disposables.replace(otherSubscription, subscription);
            }

            @Override
            public void onNext(Object value) {
                Until.this.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                Until.this.onError(error);
            }

            @Override
            public void onComplete() {
                Until.this.onComplete();
            }
        };

        Until(RxObserver downstream) {
            super(downstream);
        }

        /**
         * Calls from source and from other are serialized on this object's lock, whereas RxJava's
         * takeUntil uses a lock-free half-serializer for the same job.
         */
        @Override
        public synchronized void onNext(Object value) {
            super.onNext(value);
        }

        @Override
        public synchronized void onError(Throwable error) {
            fail(error);
        }

        @Override
        public synchronized void onComplete() {
            if (!isDisposed()) {
                dispose();
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            super.dispose();
            Disposables.dispose(otherSubscription);
        }
    }
}
