// Stands in for the reactive-streams runtime, under the names the code uses: Flowable retryWhen.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Retries on error: handler gets the stream of errors and returns a stream of triggers. Each
 * trigger subscribes to source again; the end of the triggers ends the result the same way.
 */
public final class ErrorMappedStream extends RxStream {
    public ErrorMappedStream(RxStream source, RxConsumer handler) {
        super(observer -> {
            EventSubject errors = EventSubject.create();
            Retry retry = new Retry(observer, source, errors);
            observer.onSubscribe(retry);
            RxObservableSource triggers;
            try {
                triggers = (RxObservableSource) handler.apply(new RxStream(errors));
            } catch (Throwable error) {
                retry.fail(error);
                return;
            }
            triggers.subscribe(retry.trigger);
            retry.resubscribe();
        });
    }

    private static final class Retry extends Relay {
        private final RxObservableSource source;
        private final EventSubject errors;
        private final AtomicInteger pending = new AtomicInteger();
        private final AtomicReference<Object> triggerSubscription = new AtomicReference<>();

        final RxObserver trigger = new RxObserver() {
            @Override
            public void onSubscribe(CardSubscription subscription) {
                Disposables.replace(triggerSubscription, subscription);
            }

            @Override
            public void onNext(Object value) {
                resubscribe();
            }

            @Override
            public void onError(Throwable error) {
                fail(error);
            }

            @Override
            public void onComplete() {
                Retry.this.onComplete();
            }
        };

        Retry(RxObserver downstream, RxObservableSource source, EventSubject errors) {
            super(downstream);
            this.source = source;
            this.errors = errors;
        }

        @Override
        public void onError(Throwable error) {
            if (!isDisposed()) {
                errors.onNext(error);
            }
        }

        @Override
        public void onComplete() {
            if (!isDisposed()) {
                dispose();
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            super.dispose();
            Disposables.dispose(triggerSubscription);
        }

        /** Subscribes again; a request made while subscribing runs right after, not nested. */
        void resubscribe() {
            if (pending.getAndIncrement() != 0) {
                return;
            }
            do {
                if (isDisposed()) {
                    return;
                }
                source.subscribe(this);
            } while (pending.decrementAndGet() != 0);
        }
    }
}
